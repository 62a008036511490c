/*
 * Drives the song screen, Cancion, in Robolectric, with a shadow media player standing in for the
 * decoder. Each test opens the screen with a song key in the intent extra "a" and presses its
 * buttons by their visible words. It then checks the static player Cancion.mp, the title view or
 * the intents that the screen starts. Since mp is shared between activities, some tests open the
 * screen several times to see whether one screen keeps or releases the player of the last.
 */
package nag.musicacristiana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CancionTest {

    @Before
    public void decodificador() {
        // Stands in for a device's decoder: any source is a playable 10 s song.
        ShadowMediaPlayer.setMediaInfoProvider(fuente -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // mp outlives any one activity, so without this a player left by an earlier test would be
        // reused or released by the next.
        Cancion.mp = null;
    }

    @Test
    public void muestraElTituloYCargaLaCancionDeLaClave() {
        Cancion actividad = abrir("12").get();
        assertEquals("EL SEÑOR ES MI FORTALEZA", titulo(actividad));
        assertEquals(R.raw.doce, shadowOf(Cancion.mp).getSourceResId());

        // For key 40 the screen shows the default title, and the player of key 12 is expected to
        // stay as it was rather than be replaced.
        MediaPlayer anterior = Cancion.mp;
        actividad = abrir("40").get();
        assertEquals("Canción", titulo(actividad));
        assertSame(anterior, Cancion.mp);

        abrir("13");
        // END is the state a released player reaches, so opening key 13 must release the earlier
        // player before loading its own song.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(anterior).getState());
        assertEquals(R.raw.trece, shadowOf(Cancion.mp).getSourceResId());
    }

    @Test
    public void reproducirPausarYDetener() {
        Cancion actividad = abrir("3").get();
        pulsar(actividad, "Reproducir");
        assertTrue(Cancion.mp.isPlaying());
        pulsar(actividad, "Pausa");
        assertFalse(Cancion.mp.isPlaying());

        pulsar(actividad, "Reproducir");
        // Moves the shadow player 4 s into the 10 s song, so the zero position checked below
        // proves that Detener rewinds and does not merely pass because playback never advanced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        pulsar(actividad, "Detener");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Cancion.mp.isPlaying());
        assertEquals(0, Cancion.mp.getCurrentPosition());
    }

    @Test
    public void volverYAtrasAbrenLaLista() {
        Cancion actividad = abrir("5").get();
        pulsar(actividad, "Volver");
        assertVuelveALaLista(actividad);

        actividad = abrir("5").get();
        // The back key must take the same path as Volver: finish this screen and start
        // MainActivity.
        actividad.onBackPressed();
        assertVuelveALaLista(actividad);
    }

    @Test
    public void compartirOfreceElEnlaceDeLaTienda() {
        Cancion actividad = abrir("0").get();
        pulsar(actividad, "Compartir");
        Intent selector = shadowOf(actividad).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
        assertEquals("Compartiendo", selector.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the actual SEND intent in its EXTRA_INTENT extra, with the store
        // address as plain text.
        Intent envio = selector.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("text/plain", envio.getType());
        assertEquals("https://play.google.com/store/apps/details?id=nag.musicacristiana",
                envio.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacidadYBannerAbrenSusDirecciones() {
        Cancion actividad = abrir("0").get();
        pulsar(actividad, "Privacidad");
        assertVista(actividad, "https://maker.example/privacy");
        actividad.findViewById(R.id.bannerz).performClick();
        assertVista(actividad, "https://maker.example/site");
    }

    @Test
    public void alDetenerseYVolverLaCancionQuedaEnPausa() {
        ActivityController<Cancion> controlador = abrir("7");
        pulsar(controlador.get(), "Reproducir");
        controlador.stop();
        assertFalse(Cancion.mp.isPlaying());

        // Starting the player by hand while the activity is stopped shows that restart pauses it
        // again, instead of leaving it as it was.
        Cancion.mp.start();
        controlador.restart();
        assertFalse(Cancion.mp.isPlaying());
    }

    /**
     * Puts the song key in extra "a" and runs setup (create, start, resume, visible), then returns
     * the controller so that tests can stop and restart the activity.
     */
    private static ActivityController<Cancion> abrir(String clave) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Cancion.class);
        intent.putExtra("a", clave);
        return Robolectric.buildActivity(Cancion.class, intent).setup();
    }

    private static String titulo(Cancion actividad) {
        return ((TextView) actividad.findViewById(R.id.titulocancion)).getText().toString();
    }

    /** Clicks the layout's button that shows this word, as a tap would. */
    private static void pulsar(Cancion actividad, String texto) {
        ArrayList<View> botones = new ArrayList<>();
        // findViewsWithText matches contained text without regard to case and clicks the first
        // view found. With no match, get(0) throws IndexOutOfBoundsException.
        actividad.getWindow().getDecorView().findViewsWithText(botones, texto, View.FIND_VIEWS_WITH_TEXT);
        botones.get(0).performClick();
    }

    private static void assertVuelveALaLista(Cancion actividad) {
        assertTrue(actividad.isFinishing());
        // getNextStartedActivity removes the intent it returns, so successive checks see the
        // started activities in order.
        Intent siguiente = shadowOf(actividad).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), siguiente.getComponent().getClassName());
    }

    private static void assertVista(Cancion actividad, String direccion) {
        Intent siguiente = shadowOf(actividad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, siguiente.getAction());
        assertEquals(direccion, siguiente.getDataString());
    }
}
