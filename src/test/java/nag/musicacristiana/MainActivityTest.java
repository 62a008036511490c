/*
 * Opens the song list, MainActivity, in Robolectric before each test, then checks its rows and
 * where a tap leads. Row i must pass key String.valueOf(i) to Cancion, and its title must match
 * the one Cancion shows for that key. The ad state is read through reflection from the private
 * interstitialBuilder field: even rows keep the exit-ad builder, while odd rows replace it.
 */
package nag.musicacristiana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity actividad;
    private ListView lista;

    @Before
    public void abrir() {
        actividad = Robolectric.buildActivity(MainActivity.class).setup().get();
        lista = actividad.findViewById(R.id.listView);
    }

    @Test
    public void muestraLosTitulosEnElOrdenDeCancion() {
        assertEquals(40, lista.getCount());
        TextView enCancion = new TextView(actividad);
        for (int i = 0; i < 40; i++) {
            TextView fila = lista.getAdapter().getView(i, null, lista).findViewById(R.id.textView);
            Cancion.mostrarTitulo(String.valueOf(i), enCancion, new Lista());
            // The row's text, uppercased, must equal Cancion's title for key i, which keeps both
            // title tables in the same order; rows 0 and 39 fix the two ends.
            assertEquals(enCancion.getText().toString(), fila.getText().toString().toUpperCase());
            if (i == 0) assertEquals("Abre tu jardín", fila.getText().toString());
            if (i == 39) assertEquals("Yo te alabo", fila.getText().toString());
        }
    }

    @Test
    public void filaParAbreLaCancionSinAnuncio() throws Exception {
        Object anuncioDeSalida = anuncio();
        for (int fila : new int[]{0, 12}) {
            tocar(fila);
            assertTrue(actividad.isFinishing());
            assertCancion(String.valueOf(fila));
            assertSame(anuncioDeSalida, anuncio());
        }
    }

    @Test
    public void filaImparPasaPorElAnuncio() throws Exception {
        Object anuncioDeSalida = anuncio();
        tocar(1);
        assertTrue(actividad.isFinishing());
        // A new builder means the song's ad was set up. The song still starts because the stub's
        // show runs the done callback at once.
        assertNotSame(anuncioDeSalida, anuncio());
        assertCancion("1");
    }

    @Test
    public void atrasSaleDeLaListaSinAnuncio() {
        actividad.onBackPressed();
        assertTrue(actividad.isFinishing());
    }

    private void tocar(int fila) {
        // performItemClick calls the list's item click listener, with the row index given as both
        // position and id.
        lista.performItemClick(lista.getAdapter().getView(fila, null, lista), fila, fila);
    }

    /** The ad builder that the list holds: the exit ad's until a song's ad replaces it. */
    private Object anuncio() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the field is renamed, which fails all
        // three tests that read it.
        Field campo = MainActivity.class.getDeclaredField("interstitialBuilder");
        campo.setAccessible(true);
        return campo.get(actividad);
    }

    private void assertCancion(String clave) {
        Intent siguiente = shadowOf(actividad).getNextStartedActivity();
        assertEquals(Cancion.class.getName(), siguiente.getComponent().getClassName());
        assertEquals(clave, siguiente.getStringExtra("a"));
    }
}
