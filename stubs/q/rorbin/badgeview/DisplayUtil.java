// Stand-in for q.rorbin:badgeview (not served here): the one helper the app takes from it.
package q.rorbin.badgeview;

import android.content.Context;

public class DisplayUtil {

    /** dp to pixels for this screen, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
