/*
 * Click handler for the intro's finishing action: it starts PermissionActivity from AppIntro and
 * then finishes AppIntro.
 */
package ui.intro;

import android.content.Intent;
import android.view.View;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Ui.Appintro.AppIntro;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Ui.PermissionScreen.PermissionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IntroDoneClickListener implements View.OnClickListener {

    public final AppIntro appIntro;

    public IntroDoneClickListener(AppIntro appIntro) {
        this.appIntro = appIntro;
    }

    @Override
    public final void onClick(View view) {
        AppIntro appIntro = this.appIntro;
        // Kotlin null check that throws, naming this$0, if the captured activity is null.
        Intrinsics.checkNotNullParameter(appIntro, "this$0");
        appIntro.startActivity(new Intent(appIntro, PermissionActivity.class));
        // Finishing after startActivity takes the intro off the back stack, so Back from the
        // permission screen does not return to it.
        appIntro.finish();
    }
}
