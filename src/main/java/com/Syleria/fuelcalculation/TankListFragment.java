/*
 * Shows every row of the tankInfo table in a RecyclerView and offers menu entries to add a tank or
 * to edit trim and heel. The rows are read once in onActivityCreated and each is turned into a
 * TankInfo with its sound clamped. The list goes, together with this fragment's view, to
 * TankListAdapter, which uses the view for navigation. If the database file is missing, the list
 * is simply empty.
 */
package com.Syleria.fuelcalculation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TankListFragment extends Fragment {

    RecyclerView recyclerView1;
    public TankListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu is not called and the menu entries do
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return  inflater.inflate(R.layout.fragment_tank_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView1 = requireView().findViewById(R.id._tanklist_recyclerview);
        recyclerView1.setLayoutManager(new LinearLayoutManager(getContext()));

        //tutaj pobierać z tabeli uproszczonej wszystkie info
        List<TankInfo> tankList = new ArrayList<>();
        MyHelper myhelper;
        File f = getActivity().getApplicationContext().getDatabasePath("fortuity.db");
        // Reading happens only when the database file already exists; otherwise the adapter gets
        // an empty list.
        if (f.exists()) {
            try {
                myhelper = new MyHelper(getActivity().getApplicationContext(), "fortuity.db", null, 1);
                SQLiteDatabase db = myhelper.getReadableDatabase();

                Cursor cursor = db.query(
                        "tankInfo",   // The table to query
                        null,             // The array of columns to return (pass null to get all)
                        null,              // The columns for the WHERE clause
                        null,          // The values for the WHERE clause
                        null,                   // don't group the rows
                        null,                   // don't filter by row groups
                        null               // The sort order
                );

                while (cursor.moveToNext()) {
                    // Columns are read by index in the table's own order, so adding or reordering
                    // columns in tankInfo shifts these reads.
                    String tankName = cursor.getString(1);
                    String tankName2 = cursor.getString(7);

                    // A non-empty second name replaces the first; null or empty keeps tankName.
                    if(tankName2!=null && tankName2.length()>=1)
                        tankName = tankName2;
                    Double soundValue = cursor.getDouble(4);
                    Double endValue = cursor.getDouble(3);

                    // Example with end 100: a sound of 120 becomes 100 and -3 becomes 0.
                    if(soundValue>endValue)soundValue=endValue;//zabezpieczenie przed źle wpisaną wartością
                    else if(soundValue<0)soundValue=0.0;

                    tankList.add(new TankInfo(tankName, cursor.getInt(2), soundValue, cursor.getDouble(5),cursor.getDouble(6)));
                }
                cursor.close();
                db.close();
            }catch(Exception e){
                e.printStackTrace();
                Toast.makeText(getContext(), R.string.hint_list_not_read, Toast.LENGTH_LONG).show();
            }
        }
        // getView() lets row clicks find this fragment's NavController.
        TankListAdapter adapter = new TankListAdapter(tankList,getContext(),getView());
        recyclerView1.setAdapter(adapter);

    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.list_menu1,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NavController controller = Navigation.findNavController(getView());
        switch (item.getItemId())
        {
            case R.id.list_menu_add_tank:
                controller.navigate(R.id.action_tankListFragment_to_addTankFragment);
                break;
            case R.id.list_menu_modify_list_trim:
                controller.navigate(R.id.action_tankListFragment_to_trimHeelFragment);
                break;
        }
        // True is returned for every item, including ids not handled above.
        return true;
    }

}
