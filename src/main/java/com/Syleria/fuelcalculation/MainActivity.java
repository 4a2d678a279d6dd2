package com.Syleria.fuelcalculation;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Kopiowanie bazy z zasobów do pamięci wewnętrznej urządzenia
        File f = getApplicationContext().getDatabasePath("fortuity.db");
        // The copy runs only when the file is absent, so an existing database with user edits is
        // never replaced.
        if (!f.exists()) {
            Toast.makeText(this, R.string.hint_during_loading, Toast.LENGTH_LONG).show();
            byte[] buffer = new byte[1024];
            int r;
            // Both streams are closed on every path, before a failed copy is deleted below.
            try (InputStream is = getResources().openRawResource(R.raw.fortuity);
                 FileOutputStream fos = new FileOutputStream(f)) {
                // read returns -1 at end of stream, so the loop ends on the first non-positive
                // count.
                while ((r = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, r);
                }
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.hint_list_not_read, Toast.LENGTH_LONG).show();
                // A partial file would be taken for the database and never copied again; without
                // it, the next start copies afresh.
                f.delete();
            }
        }
    }
}
