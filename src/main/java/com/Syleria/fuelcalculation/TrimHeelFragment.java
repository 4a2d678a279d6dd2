/*
 * Lets the user step the trim and heel values up or down by 0.1 and stores them in the
 * soundTableInfo table. On start, the first row's heel and trim are copied into both the working
 * fields and the last-saved fields. The four arrow images change only the working values and their
 * text. Save writes to the row with id 1 only when a value differs from the loaded one after
 * rounding to two places. Both buttons then return to the tank list.
 */
package com.Syleria.fuelcalculation;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import java.math.BigDecimal;

public class TrimHeelFragment extends Fragment {
    /**
     * dLastTrim and dLastHeel keep the loaded values so that save can tell whether anything
     * changed.
     */
    double dTrim,dHeel,dLastTrim,dLastHeel; //wartosc przechyłu i przegłębienia
    TextView tvTrim,tvHeel;
    ImageView trimAdd,trimMin,heelAdd,heelMin;
    Button button_save,button_cancel;
    MyHelper myhelper;
    NavController controller;
    public TrimHeelFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_trim_heel, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        controller = Navigation.findNavController(getView());

        trimAdd = requireView().findViewById(R.id.imageView_trim_add);
        trimMin = requireView().findViewById(R.id.imageView_trim_minus);
        heelAdd = requireView().findViewById(R.id.imageView_add_heel);
        heelMin = requireView().findViewById(R.id.imageView_minus_heel);
        tvTrim = requireView().findViewById(R.id.textView_trim);
        tvHeel = requireView().findViewById(R.id.textView_heel);
        button_save = requireView().findViewById(R.id.button_trim_heel);
        button_cancel = requireView().findViewById(R.id.button_trim_heel_cancel);

        // The helper is kept in a field so the save handler can open a writable database from it
        // later.
        myhelper = new MyHelper(getContext(), "fortuity.db", null, 1);
        SQLiteDatabase db = myhelper.getReadableDatabase();

        Cursor cursor = db.query(
                "soundTableInfo",   // The table to query
                null,             // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        // Heel is read from column index 8 and trim from index 9 of the first row, so these reads
        // depend on the table's column order.
        cursor.moveToFirst();
        dLastTrim=dTrim =  cursor.getDouble(9);
        dLastHeel=dHeel =  cursor.getDouble(8);
        cursor.close();
        tvTrim.setText(String.valueOf(roundDouble(dTrim, 2, BigDecimal.ROUND_HALF_UP)));
        tvHeel.setText(String.valueOf(roundDouble(dHeel, 2, BigDecimal.ROUND_HALF_UP)));

        // Each tap changes the working value in place and shows it rounded; the field keeps the
        // unrounded sum, so three taps up from 0.0 hold 0.30000000000000004 but show 0.3.
        trimAdd.setOnClickListener(view ->{ tvTrim.setText(String.valueOf(roundDouble(dTrim+=0.1, 2, BigDecimal.ROUND_HALF_UP))); });
        trimMin.setOnClickListener(view ->{ tvTrim.setText(String.valueOf(roundDouble(dTrim-=0.1, 2, BigDecimal.ROUND_HALF_UP))); });
        heelAdd.setOnClickListener(view ->{ tvHeel.setText(String.valueOf(roundDouble(dHeel+=0.1,2,BigDecimal.ROUND_HALF_UP)));});
        heelMin.setOnClickListener(view ->{ tvHeel.setText(String.valueOf(roundDouble(dHeel-=0.1,2,BigDecimal.ROUND_HALF_UP)));});

        button_save.setOnClickListener(view ->{
            // Comparing rounded values means that stepping up and back down counts as no change,
            // even if the sum drifts by a tiny amount.
            boolean data_change = (roundDouble(dLastTrim, 2, BigDecimal.ROUND_HALF_UP) != roundDouble(dTrim, 2, BigDecimal.ROUND_HALF_UP))
                    |(roundDouble(dLastHeel, 2, BigDecimal.ROUND_HALF_UP) != roundDouble(dHeel, 2, BigDecimal.ROUND_HALF_UP));

            if(data_change) {
                SQLiteDatabase db_local = myhelper.getWritableDatabase();


                ContentValues values = new ContentValues();
                values.put("trim", dTrim);
                values.put("heel", dHeel);
                // The unrounded working values are written to the row with id 1.
                db_local.update("soundTableInfo", values, "id = ?", new String[]{String.valueOf(1)});
            }
            // Navigation happens whether or not anything was saved.
            controller.navigate(R.id.action_trimHeelFragment_to_tankListFragment);
        });

        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controller.navigate(R.id.action_trimHeelFragment_to_tankListFragment);
            }
        });
    }

    /**
     * Builds the BigDecimal from the exact binary value of the double, rounds it to the given
     * scale and converts back to the nearest double; roundingMode takes the int constants such as
     * BigDecimal.ROUND_HALF_UP.
     */
    public static double roundDouble(double value, int places, int roundingMode) {
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, roundingMode);
        return bd.doubleValue();
    }
}
