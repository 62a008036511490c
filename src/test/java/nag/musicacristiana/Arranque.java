/*
 * Starts the app in Robolectric as a launcher would and prints each row that its song list shows.
 * The package manager's launch intent names the launcher activity. That activity is loaded by
 * class name and driven through setup (create, start, resume) before its list is read.
 */
package nag.musicacristiana;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, run by the README's start command and not one of the tests: Robolectric opens the
 * app with the launch intent that the package manager gives, as a launcher would, and the rows
 * that its list shows are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    @Test
    public void iniciar() throws Exception {
        Context contexto = RuntimeEnvironment.getApplication();
        Intent intent = contexto.getPackageManager().getLaunchIntentForPackage(contexto.getPackageName());
        Class<? extends Activity> lanzador =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity actividad = Robolectric.buildActivity(lanzador, intent).setup().get();

        ListView lista = actividad.findViewById(R.id.listView);
        for (int i = 0; i < lista.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each index, so every row
            // is read whether or not it would fit on screen.
            TextView fila = lista.getAdapter().getView(i, null, lista).findViewById(R.id.textView);
            System.out.println(fila.getText());
        }
    }
}
