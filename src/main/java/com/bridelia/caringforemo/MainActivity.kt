/*
 * Hosts the navigation fragment container and gives the back key to the current QueryTextFragment
 * when one is shown; otherwise the default back behaviour runs.
 */
package com.bridelia.caringforemo

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.bridelia.caringforemo.base.BaseActivity
import com.bridelia.caringforemo.databinding.ActivityMainBinding
import com.bridelia.caringforemo.fragments.QueryTextFragment

class MainActivity : BaseActivity() {
    private var _binding: ActivityMainBinding? = null
    /**
     * Throws if read before onCreate has inflated the layout into _binding.
     */
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onBackPressed() {
        // 查询当前显示的 Fragment
        val host =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // Only the first child of the navigation host is inspected.
        val fragment = host.childFragmentManager.fragments[0]
        if (fragment is QueryTextFragment) {
            fragment.onBackPressed()
            // Returning here skips the default back handling, so the fragment alone decides what
            // back does.
            return
        }
        super.onBackPressed()
    }
}
