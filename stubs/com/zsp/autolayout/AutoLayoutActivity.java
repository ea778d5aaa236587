// Stand-in for the auto-layout activity (com.zsp.autolayout, a local library not served here)
// that the older activity/CommonActivity/BaseActivity extends. The original scaled layout sizes
// from a design size named in the manifest; this app's layouts use plain dp sizes, so nothing
// is scaled and the activity is androidx's AppCompatActivity (its getSupportFragmentManager()
// is androidx's FragmentManager, as the older screens expect after their imports point at
// androidx).
package com.zsp.autolayout;

import androidx.appcompat.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
