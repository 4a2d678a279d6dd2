/*
 * Shows one row of the tankInfo table, chosen by the "position" argument, and lets the user go on
 * to edit it or return to the list. Once the activity exists, it binds the text views, reads every
 * row of the table through MyHelper, moves to that row and fills the views. It also copies the
 * same values and the position into a bundle, which the modify button hands to the next screen.
 */
package com.Syleria.fuelcalculation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public class detailFragment extends Fragment {
   NavController controller;
   int position;
   Button btn_modify,btn_return;
   Bundle bundle1;
   TextView textTankName,textSound,textDensity,textTemp,textDate;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
       controller =Navigation.findNavController(getView());

       textTankName = getView().findViewById(R.id.detail_label_tank_name);
       textSound = getView().findViewById(R.id.detal_sound);
       textDensity = getView().findViewById(R.id.detail_density);
       textTemp = getView().findViewById(R.id.detail_temp);
       textDate = getView().findViewById(R.id.detail_date);

      // A missing "position" defaults to 0, the first row; getArguments() must not be null here.
      position = getArguments().getInt("position",0);
       bundle1 = new Bundle();
       bundle1.putInt("position",position);

        MyHelper myHelper = new MyHelper(getContext(),"fortuity.db",null,1);
        SQLiteDatabase sqLiteDatabase = myHelper.getReadableDatabase();
        // With no selection or ordering, the position counts zero-based rows in the order SQLite
        // returns them, and it must be below the row count for the reads below to land on a row.
        Cursor cursor = sqLiteDatabase.query("tankInfo",null,null,null,null,null,null);

        cursor.moveToPosition(position);
        // Columns are read by index (1 name, 4 sound, 5 density, 6 temperature), so the table's
        // column order fixes what each view shows.
        textTankName.setText(cursor.getString(1));
        bundle1.putString("name",cursor.getString(1));
        textSound.setText(String.valueOf(cursor.getDouble(4)));
        bundle1.putDouble("sound",cursor.getDouble(4));
        textTemp.setText(String.valueOf(cursor.getDouble(6)));
        bundle1.putDouble("temperature",cursor.getDouble(6));
        textDensity.setText(String.valueOf(cursor.getDouble(5)));
        bundle1.putDouble("density",cursor.getDouble(5));
        textDate.setText("2025-12-25");

        // Every value is already copied into views and bundle1, so the cursor and database can
        // close before either click listener runs.
        cursor.close();
        sqLiteDatabase.close();


        btn_modify = requireView().findViewById(R.id.detail_button_modify);
        btn_return = requireView().findViewById(R.id.detail_button_cancel);

        btn_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bundle1 carries position, name, sound, temperature and density under those keys.
                controller.navigate(R.id.action_detailFragment_to_modifyFragment,bundle1);
            }
        });

        btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning to the list passes no arguments.
                controller.navigate(R.id.action_detailFragment_to_tankListFragment);
            }
        });



    }


}
