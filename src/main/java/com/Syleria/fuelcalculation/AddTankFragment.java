/*
 * Shows a form for a new tank, checks that the four numeric fields parse, turns the chosen oil
 * type into a code, inserts one row into the tankInfo table of fortuity.db, and then returns to
 * the tank list. All views and the NavController are looked up in onActivityCreated, after the
 * view exists, and the two click listeners read those fields later. Cancel returns to the list
 * without writing anything.
 */
package com.Syleria.fuelcalculation;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public class AddTankFragment extends Fragment {

    Button button_add, button_cancel;
    EditText editTankName,editTotalVolume,editVolume,editTemp,editDensity;

    Spinner spinner1;
    /**
     * Oil type code written to the oil_type column; it is set again on every add click from the
     * spinner's current text.
     */
    int select;
    NavController controller;

    public AddTankFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return  inflater.inflate(R.layout.fragment_add_tank, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The NavController is taken from this fragment's own view, so this must run after
        // onCreateView has returned it.
        controller = Navigation.findNavController(getView());
        button_add =  requireView().findViewById(R.id.add_button);
        button_cancel = requireView().findViewById(R.id.add_button_cancel);
        editTankName = requireView().findViewById(R.id.add_edit_tank_name);
        editTotalVolume = requireView().findViewById(R.id.add_total_volume);
        editVolume = requireView().findViewById(R.id.add_volume);
        editTemp = requireView().findViewById(R.id.add_temp);
        editDensity = requireView().findViewById(R.id.add_density);

        spinner1 = requireActivity().findViewById(R.id.add_oil_type_spinner);
        // Labels shown in the spinner; the add handler compares the selected text against the
        // first two, so renaming one here changes which code it maps to.
        String[] values = { "VLSFO",
                "LSMGO",
                "LUB OIL"};
        ArrayAdapter ad = new ArrayAdapter(getContext(),
                android.R.layout.simple_spinner_item,
                values);

        // Set the ArrayAdapter (ad) data on the
        // Spinner which binds data to spinner
        spinner1.setAdapter(ad);

        button_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is stored as typed; empty text is not rejected.
                String tankName = editTankName.getText().toString();
                // Empty or non-numeric text is reported and the form stays open, before anything is
                // written to the database.
                double totalVolume, volume, temp, density;
                try {
                    totalVolume = Double.parseDouble(editTotalVolume.getText().toString());
                    volume = Double.parseDouble(editVolume.getText().toString());
                    temp = Double.parseDouble(editTemp.getText().toString());
                    density = Double.parseDouble(editDensity.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), R.string.hint_invalid_number, Toast.LENGTH_LONG).show();
                    return;
                }


                // VLSFO maps to 1, LSMGO to 2, and any other selection, here LUB OIL, to 3.
                if(spinner1.getSelectedItem().toString().equals("VLSFO")) select =1;
                else if(spinner1.getSelectedItem().toString().equals("LSMGO")) select =2;
                else select =3;

                ContentValues cValues = new ContentValues();
                cValues.put("tankName", tankName);
                cValues.put("oil_type", select);
                cValues.put("soundEnd", totalVolume);
                cValues.put("sound_volume", volume);
                cValues.put("density", density);
                cValues.put("temperature", temp);
                // An empty tankName2 makes the list screen fall back to tankName, since it uses
                // tankName2 only when it has at least one character.
                cValues.put("tankName2","");
                // Each click opens its own helper and database and closes it after the single
                // insert.
                MyHelper helper = new MyHelper(getContext(), "fortuity.db", null, 1);
                SQLiteDatabase db = helper.getWritableDatabase();
                db.insert("tankInfo", null, cValues);
                db.close();

                // The list fragment reloads all rows when its view is created, so the new tank
                // shows up there.
                controller.navigate(R.id.action_addTankFragment_to_tankListFragment);
            }
        });

        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controller.navigate(R.id.action_addTankFragment_to_tankListFragment);
            }
        });

    }

}
