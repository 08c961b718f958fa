package com.privotia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privotia.activities.WalkThroughActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (README): `mvn -q test -Dtest=Launch`. The host's part only: it starts the stub server and MainActivity,
 * creates each activity that the app starts, taps "enter" on the walkthrough, and saves the screen it reaches.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTestBase {
    @Test
    public void start() throws Exception {
        Activity screen = launch();
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            screen = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).get();
            if (screen instanceof WalkThroughActivity) click(screen.findViewById(R.id.enterHome));
        }
        RecyclerView albums = screen.findViewById(R.id.rlAlbums);
        waitUntil(() -> albums != null && albums.getAdapter() != null && albums.getAdapter().getItemCount() > 0);
        save(screen.getWindow().getDecorView(), "target/screen.png");
        System.out.println("Reached " + screen.getClass().getSimpleName() + "; saved target/screen.png");
    }

    private static void save(View root, String path) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
