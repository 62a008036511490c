/*
 * Shows the forty song titles in a list and opens Cancion for the tapped one, passing its position
 * as the string extra "a". The activity finishes itself before each launch, which is why Cancion
 * recreates it on back. Even positions open the song at once. Odd positions first build and show
 * an ad interstitial, and its done callback starts the song. A separate exit interstitial,
 * preloaded in onCreate, is offered on back before the default behaviour runs.
 */
package nag.musicacristiana;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.appbrain.AdId;
import com.appbrain.InterstitialBuilder;

public class MainActivity extends AppCompatActivity {

    private ListView listview;
    private InterstitialBuilder interstitialBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        Lista canciones = new Lista();

        listview = findViewById(R.id.listView);
        // Array order sets the position-to-key mapping: index 5 holds canciones.cinco, and tapping
        // it sends "5", which Cancion maps to the same field and raw resource.
        String[] titulos = new String[]{
                canciones.cero, //0
                canciones.uno,  //1
                canciones.dos, //2
                canciones.tres,  //3
                canciones.cuatro, //4
                canciones.cinco, //5
                canciones.seis, //6
                canciones.siete, //7
                canciones.ocho,  //8
                canciones.nueve, //9
                canciones.diez, //10
                canciones.once, //11
                canciones.doce, //12
                canciones.trece,  //13
                canciones.catorce, //14
                canciones.quince, //15
                canciones.dieciseis, //16
                canciones.diecisiete, //17
                canciones.dieciocho,  //18
                canciones.diecinueve, //19
                canciones.veinte, //20
                canciones.veintiuno, //21
                canciones.veintidos, //22
                canciones.veintitres,  //23
                canciones.veinticuatro, //24
                canciones.veinticinco, //25
                canciones.veintiseis, //26
                canciones.veintisiete, //27
                canciones.veintiocho,  //28
                canciones.veintinueve, //29
                canciones.treinta, //30
                canciones.treintaiuno, //31
                canciones.treintaidos, //32
                canciones.treintaitres,  //33
                canciones.treintaicuatro, //34
                canciones.treintaicinco, //35
                canciones.treintaiseis, //36
                canciones.treintaisiete, //37
                canciones.treintaiocho,  //38
                canciones.treintainueve //39
        };

        // Each row inflates rowlayout and puts its title into that layout's textView.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.rowlayout, R.id.textView, titulos);

        listview.setAdapter(adapter);

        listview.setOnItemClickListener((parent, view, position, id) -> {

            final Intent intent = new Intent(listview.getContext(), Cancion.class);
            intent.putExtra("a", String.valueOf(position));
            finish();
            // Odd positions show an interstitial before opening the song
            if (position == 0 || (position % 2) == 0) {
                startActivity(intent);
            } else {
                // The done callback reads the field, which by then holds this builder, preloads it
                // again and starts the song. From here on, the field no longer refers to the exit
                // ad.
                interstitialBuilder = InterstitialBuilder.create()
                        .setAdId(AdId.LEVEL_COMPLETE)
                        .setOnDoneCallback(() -> {
                            interstitialBuilder.preload(MainActivity.this);
                            startActivity(intent);
                        })
                        .preload(this);

                interstitialBuilder.show(this);
            }
        });

        interstitialBuilder = InterstitialBuilder.create()
                .setAdId(AdId.EXIT)
                .setFinishOnExit(this).preload(this);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when show reports false, meaning no exit ad was
        // shown.
        if (!interstitialBuilder.show(this)) {
            super.onBackPressed();
        }

    }


}
