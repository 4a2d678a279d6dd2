/*
 * Holds one Context that callers set and read back, with no other state or logic.
 */
package com.Syleria.fuelcalculation;

import android.content.Context;

import androidx.lifecycle.ViewModel;

public class OnlyViewModel extends ViewModel {
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    Context context;

    public OnlyViewModel() {
    }
}
