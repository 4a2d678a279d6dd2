/*
 * Edits the sound, density and temperature of one tank chosen on the detail screen. The arguments
 * carry the list position, the name and the three current values, which prefill the form. On
 * confirm the parsed values update the tankInfo row whose id is the position plus one. Both
 * buttons go back to the detail screen with the original position.
 */
package com.Syleria.fuelcalculation;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public class ModifyFragment extends Fragment {
    NavController controller;
    TextView textTankName;
    EditText editSound,editDensity,editTemp;

    Button btn_confirm,btn_cancel;
    int position;
    /**
     * Carries the unshifted list position back to the detail screen; it is filled before position
     * is incremented, so confirm and cancel pass the same value.
     */
    Bundle bundle1;

    public ModifyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_modify, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing position argument falls back to 0.
        position = getArguments().getInt("position",0); // pozycja zbiornika na liście
        textTankName = getView().findViewById(R.id.modify_label_tank_nametextView2);
        editSound = getView().findViewById(R.id.midify_edit_value);
        editDensity = getView().findViewById(R.id.midify_edit_density_value);
        editTemp= getView().findViewById(R.id.midify_edit_temp_value);

        bundle1 = new Bundle();
        bundle1.putInt("position",position);

        btn_confirm = requireView().findViewById(R.id.modify_button_confirm);
        btn_cancel= requireView().findViewById(R.id.modify_button_cancel);
        textTankName.setText(getArguments().getString("name"));

        // A missing double reads as 0.0, so the field then shows "0.0".
        editSound.setText(String.valueOf(getArguments().getDouble("sound")));
        editTemp.setText(String.valueOf(getArguments().getDouble("temperature")));
        editDensity.setText(String.valueOf(getArguments().getDouble("density")));

        controller = Navigation.findNavController(getView());

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The database is opened before parsing, so the failure branch below must close it
                // too.
                MyHelper myhelper = new MyHelper(getContext(), "fortuity.db", null, 1);
                SQLiteDatabase db = myhelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                // Empty or non-numeric text is reported and the form stays open; no update is made.
                try {
                    values.put("sound_volume", Double.parseDouble(editSound.getText().toString()));
                    values.put("density", Double.parseDouble(editDensity.getText().toString()));
                    values.put("temperature", Double.parseDouble(editTemp.getText().toString()));
                } catch (NumberFormatException e) {
                    db.close();
                    Toast.makeText(getContext(), R.string.hint_invalid_number, Toast.LENGTH_LONG).show();
                    return;
                }

                // przesunięcie position tak, aby pasowało do id w bazie
                position += 1;
                // Example: list position 0 updates the row with id 1; only the three edited
                // columns change, while name and oil type stay.
                db.update("tankInfo", values, "id = ?", new String[] {String.valueOf(position)});
                db.close();

                // bundle1 still holds the position from before the increment, so the detail screen
                // reopens on the same tank.
                controller.navigate(R.id.action_modifyFragment_to_detailFragment,bundle1);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controller.navigate(R.id.action_modifyFragment_to_detailFragment,bundle1);
            }
        });
    }
}
