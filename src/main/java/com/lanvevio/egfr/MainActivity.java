/*
 * Hosts one of three eGFR calculator fragments in R.id.container. It starts with CalcuCock, and
 * each click on one of the three buttons swaps in a fresh instance; onCreate and onClick both go
 * through show.
 */
package com.lanvevio.egfr;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class MainActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.cockcroft).setOnClickListener(this);
        findViewById(R.id.ckdepi).setOnClickListener(this);
        findViewById(R.id.ckdepicys).setOnClickListener(this);

        // On recreation the fragment manager restores the calculator that was shown, so only a
        // first launch adds CalcuCock.
        if (savedInstanceState == null) {
            show(new CalcuCock());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cockcroft) {
            show(new CalcuCock());
        } else if (v.getId() == R.id.ckdepi) {
            show(new Calcucpkepi());
        } else if (v.getId() == R.id.ckdepicys) {
            show(new Calcucpkepicreacysta());
        }
    }

    private void show(Fragment fragment) {
        // The commit is not immediate: the replacement runs later on the main thread, so a caller
        // must let the looper run before the new views exist.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
