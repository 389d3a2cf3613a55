// Stand-in for androidx.viewbinding.ViewBinding, which the Android Gradle plugin supplies and no
// registry serves: the interface the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
