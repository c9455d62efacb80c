package com.dalletix.AuraAndEnergyPhotoDetector.presentation.mainFragment

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The main screen after the splash: the top-level screens of main_graph in their own nav host,
 * under a bottom navigation whose item ids are the destination ids.
 */
class MainFragment : Fragment(R.layout.fragment_main) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController =
            (childFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment).navController
        ViewCompat.requireViewById<BottomNavigationView>(view, R.id.bottomNavigation).setOnItemSelectedListener { item ->
            // Back to the scan, the graph's start, before opening the chosen screen once.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(navController.graph.startDestinationId, false)
                .setLaunchSingleTop(true)
                .build()
            navController.navigate(item.itemId, null, navOptions)
            true
        }
    }
}
