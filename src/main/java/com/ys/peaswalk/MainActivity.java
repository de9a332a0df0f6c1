/*
 * Inflates the main layout and puts ZyRunFragment into the pager container as the home page.
 */
package com.ys.peaswalk;

import android.os.Bundle;

import com.ys.peaswalk.databinding.FragmentMainBinding;
import com.zm.common.BaseActivity;
import com.zm.sport_zy.fragment.ZyRunFragment;

/**
 * The launcher activity: the main layout with the home page in its pager.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentMainBinding binding = FragmentMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This runs only on first creation. After recreation, the fragment manager restores the
        // fragment it already had.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.mainPager.getId(), new ZyRunFragment())
                    .commit();
        }
    }
}
