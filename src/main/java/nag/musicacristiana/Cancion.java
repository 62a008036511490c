/*
 * Plays one of forty bundled songs and shows its title in upper case, chosen by the string key
 * ("0" to "39") in the starting intent's extra "a". onCreate gets the title through mostrarTitulo
 * and Lista. It then swaps the shared static MediaPlayer for one built from the matching raw
 * resource and releases the old one. The play, pause and stop handlers act on that player, and
 * onStop and onRestart pause it. Going back, by button or the system back key, finishes this
 * screen and starts a new MainActivity, because MainActivity finishes itself before opening this
 * one.
 */
package nag.musicacristiana;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Cancion extends AppCompatActivity {

    /**
     * Static, so every instance of this activity shares one player. onCreate replaces it only when
     * the key matches a case, and releases the player it replaces.
     */
    public static MediaPlayer mp;
    private TextView titulocancion;
    private ImageView banner;
    /**
     * Page opened by a tap on the banner; it is set in onCreate before the listener can read it.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancion);
        // A fresh Lista supplies the title strings; it holds nothing beyond its field values.
        Lista canciones = new Lista();

        titulocancion = findViewById(R.id.titulocancion);
        banner = findViewById(R.id.bannerz);


        url = "https://maker.example/site";
        // The tap uses ACTION_VIEW, so the system picks an app that handles the URI and this
        // activity stays underneath it.
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // The key must be present: getExtras returns null when the intent carries no extras, and a
        // null key cannot be used in a string switch. MainActivity sends the list position as a
        // string, so position 5 arrives as "5".
        Bundle extras = getIntent().getExtras();
        String numcancion = extras.getString("a");
        // The title is set first, from the same key: "5" reads Lista.cinco, "Oh Santo Dios", and
        // shows "OH SANTO DIOS". A key outside "0" to "39" leaves the text as the layout has it.
        mostrarTitulo(numcancion, titulocancion, canciones);

        // The old player is held aside so the new one is assigned before the old one is freed. If
        // no case matches, mp is not reassigned and anterior equals mp, so the check below keeps
        // the player still in use.
        MediaPlayer anterior = mp;
        // Each key maps to one raw resource. Adding a song needs a case here, one in
        // mostrarTitulo, a field in Lista and an entry in MainActivity's array, all at the same
        // number.
        switch (numcancion) {
            case "0":
                mp = MediaPlayer.create(this, R.raw.cero);
                break;
            case "1":
                mp = MediaPlayer.create(this, R.raw.uno);
                break;
            case "2":
                mp = MediaPlayer.create(this, R.raw.dos);
                break;
            case "3":
                mp = MediaPlayer.create(this, R.raw.tres);
                break;
            case "4":
                mp = MediaPlayer.create(this, R.raw.cuatro);
                break;
            case "5":
                mp = MediaPlayer.create(this, R.raw.cinco);
                break;
            case "6":
                mp = MediaPlayer.create(this, R.raw.seis);
                break;
            case "7":
                mp = MediaPlayer.create(this, R.raw.siete);
                break;
            case "8":
                mp = MediaPlayer.create(this, R.raw.ocho);
                break;
            case "9":
                mp = MediaPlayer.create(this, R.raw.nueve);
                break;
            case "10":
                mp = MediaPlayer.create(this, R.raw.diez);
                break;
            case "11":
                mp = MediaPlayer.create(this, R.raw.once);
                break;
            case "12":
                mp = MediaPlayer.create(this, R.raw.doce);
                break;
            case "13":
                mp = MediaPlayer.create(this, R.raw.trece);
                break;
            case "14":
                mp = MediaPlayer.create(this, R.raw.catorce);
                break;
            case "15":
                mp = MediaPlayer.create(this, R.raw.quince);
                break;
            case "16":
                mp = MediaPlayer.create(this, R.raw.dieciseis);
                break;
            case "17":
                mp = MediaPlayer.create(this, R.raw.diecisiete);
                break;
            case "18":
                mp = MediaPlayer.create(this, R.raw.dieciocho);
                break;
            case "19":
                mp = MediaPlayer.create(this, R.raw.diecinueve);
                break;
            case "20":
                mp = MediaPlayer.create(this, R.raw.veinte);
                break;
            case "21":
                mp = MediaPlayer.create(this, R.raw.veintiuno);
                break;
            case "22":
                mp = MediaPlayer.create(this, R.raw.veintidos);
                break;
            case "23":
                mp = MediaPlayer.create(this, R.raw.veintitres);
                break;
            case "24":
                mp = MediaPlayer.create(this, R.raw.veinticuatro);
                break;
            case "25":
                mp = MediaPlayer.create(this, R.raw.veinticinco);
                break;
            case "26":
                mp = MediaPlayer.create(this, R.raw.veintiseis);
                break;
            case "27":
                mp = MediaPlayer.create(this, R.raw.veintisiete);
                break;
            case "28":
                mp = MediaPlayer.create(this, R.raw.veintiocho);
                break;
            case "29":
                mp = MediaPlayer.create(this, R.raw.veintinueve);
                break;
            case "30":
                mp = MediaPlayer.create(this, R.raw.treinta);
                break;
            case "31":
                mp = MediaPlayer.create(this, R.raw.treintaiuno);
                break;
            case "32":
                mp = MediaPlayer.create(this, R.raw.treintaidos);
                break;
            case "33":
                mp = MediaPlayer.create(this, R.raw.treintaitres);
                break;
            case "34":
                mp = MediaPlayer.create(this, R.raw.treintaicuatro);
                break;
            case "35":
                mp = MediaPlayer.create(this, R.raw.treintaicinco);
                break;
            case "36":
                mp = MediaPlayer.create(this, R.raw.treintaiseis);
                break;
            case "37":
                mp = MediaPlayer.create(this, R.raw.treintaisiete);
                break;
            case "38":
                mp = MediaPlayer.create(this, R.raw.treintaiocho);
                break;
            case "39":
                mp = MediaPlayer.create(this, R.raw.treintainueve);
                break;

        }
        // Releasing frees the replaced player's native resources, so opening many songs does not
        // pile up players. MediaPlayer.create returns null when it cannot build a player; then mp
        // becomes null and the old player is still released.
        if (anterior != null && anterior != mp) {
            anterior.release();
        }
    }

    /**
     * Static and given the view and Lista as arguments, so it reads no activity state. It
     * uppercases with the default locale: "Abre tu jardín" becomes "ABRE TU JARDÍN".
     */
    public static void mostrarTitulo(String numcancion, TextView titulocancion, Lista canciones) {

        switch (numcancion) {
            case "0":
                titulocancion.setText(canciones.cero.toUpperCase());
                break;
            case "1":
                titulocancion.setText(canciones.uno.toUpperCase());
                break;
            case "2":
                titulocancion.setText(canciones.dos.toUpperCase());
                break;
            case "3":
                titulocancion.setText(canciones.tres.toUpperCase());
                break;
            case "4":
                titulocancion.setText(canciones.cuatro.toUpperCase());
                break;
            case "5":
                titulocancion.setText(canciones.cinco.toUpperCase());
                break;
            case "6":
                titulocancion.setText(canciones.seis.toUpperCase());
                break;
            case "7":
                titulocancion.setText(canciones.siete.toUpperCase());
                break;
            case "8":
                titulocancion.setText(canciones.ocho.toUpperCase());
                break;
            case "9":
                titulocancion.setText(canciones.nueve.toUpperCase());
                break;
            case "10":
                titulocancion.setText(canciones.diez.toUpperCase());
                break;
            case "11":
                titulocancion.setText(canciones.once.toUpperCase());
                break;
            case "12":
                titulocancion.setText(canciones.doce.toUpperCase());
                break;
            case "13":
                titulocancion.setText(canciones.trece.toUpperCase());
                break;
            case "14":
                titulocancion.setText(canciones.catorce.toUpperCase());
                break;
            case "15":
                titulocancion.setText(canciones.quince.toUpperCase());
                break;
            case "16":
                titulocancion.setText(canciones.dieciseis.toUpperCase());
                break;
            case "17":
                titulocancion.setText(canciones.diecisiete.toUpperCase());
                break;
            case "18":
                titulocancion.setText(canciones.dieciocho.toUpperCase());
                break;
            case "19":
                titulocancion.setText(canciones.diecinueve.toUpperCase());
                break;
            case "20":
                titulocancion.setText(canciones.veinte.toUpperCase());
                break;
            case "21":
                titulocancion.setText(canciones.veintiuno.toUpperCase());
                break;
            case "22":
                titulocancion.setText(canciones.veintidos.toUpperCase());
                break;
            case "23":
                titulocancion.setText(canciones.veintitres.toUpperCase());
                break;
            case "24":
                titulocancion.setText(canciones.veinticuatro.toUpperCase());
                break;
            case "25":
                titulocancion.setText(canciones.veinticinco.toUpperCase());
                break;
            case "26":
                titulocancion.setText(canciones.veintiseis.toUpperCase());
                break;
            case "27":
                titulocancion.setText(canciones.veintisiete.toUpperCase());
                break;
            case "28":
                titulocancion.setText(canciones.veintiocho.toUpperCase());
                break;
            case "29":
                titulocancion.setText(canciones.veintinueve.toUpperCase());
                break;
            case "30":
                titulocancion.setText(canciones.treinta.toUpperCase());
                break;
            case "31":
                titulocancion.setText(canciones.treintaiuno.toUpperCase());
                break;
            case "32":
                titulocancion.setText(canciones.treintaidos.toUpperCase());
                break;
            case "33":
                titulocancion.setText(canciones.treintaitres.toUpperCase());
                break;
            case "34":
                titulocancion.setText(canciones.treintaicuatro.toUpperCase());
                break;
            case "35":
                titulocancion.setText(canciones.treintaicinco.toUpperCase());
                break;
            case "36":
                titulocancion.setText(canciones.treintaiseis.toUpperCase());
                break;
            case "37":
                titulocancion.setText(canciones.treintaisiete.toUpperCase());
                break;
            case "38":
                titulocancion.setText(canciones.treintaiocho.toUpperCase());
                break;
            case "39":
                titulocancion.setText(canciones.treintainueve.toUpperCase());
                break;
        }
    }

    /**
     * Shares the app's store page as plain text. createChooser always shows the picker titled
     * "Compartiendo", even when the user has set a default app.
     */
    public void btnCompartir(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=nag.musicacristiana");
        startActivity(Intent.createChooser(intent, "Compartiendo"));
    }

    /**
     * Opens the privacy page in whatever app handles web links.
     */
    public void privacyPolicy(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://maker.example/privacy")));
    }

    @Override
    protected void onStop() {
        // Pausing when the screen is hidden stops the audio once the user leaves. The position is
        // kept, so btnPlay resumes where the song stopped.
        mp.pause();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        // Paused again when the activity returns from being stopped, so playback resumes only
        // through btnPlay.
        mp.pause();
        super.onRestart();
    }


    public void btnPlay(View view){
        // Calling start on a paused player resumes from its current position; after parar, that
        // position is 0.
        mp.start();
    }

    public void btnPause(View view){
        mp.pause();
    }

    public void btnStop(View view) {
        // Stop is a pause plus a rewind rather than MediaPlayer.stop. stop would leave the player
        // needing prepare before start could work again.
        parar();
    }

    public void btnVolver(View view) {
        volver();
    }

    @Override
    public void onBackPressed() {
        // Back does not pop the stack: MainActivity finished itself before opening this screen, so
        // nothing is underneath, and volver rebuilds the list instead.
        volver();
    }

    private void parar() {

        mp.pause();
        mp.seekTo(0);

    }

    /**
     * Calling finish before startActivity still works, because finish only schedules the close
     * after this method returns. The player is not released here: onStop pauses it, and the next
     * Cancion releases it when it replaces mp.
     */
    private void volver() {


        Intent intent = new Intent(Cancion.this, MainActivity.class);

        finish();

        startActivity(intent);


    }

}
