// Stand-in for the support library's ActionBarActivity: the served versions need an AppCompat
// theme and leave getActionBar() null. Main and Search call only Activity's own members.
package android.support.v7.app;

public class ActionBarActivity extends android.app.Activity {
}
