/*
 * Shows version names as checkable rows and keeps the chosen one in the activity-scoped ViewModel
 * shared with other users of the same activity. updateList replaces the whole list. A row click
 * stores its version in the ViewModel and rebinds every row, so only the row equal to the stored
 * version is checked.
 */
package com.here.app.menu.preferences.dev

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.here.app.maps.R

internal class MapVersionsAdapter(activity: AppCompatActivity): RecyclerView.Adapter<MapVersionsAdapter.VersionViewHolder>() {

    private val viewModel = MapVersionActivityViewModelProvider.from(activity)
    private val versions = mutableListOf<String>()

    /**
     * The inflated layout's root must be a MapVersionView, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VersionViewHolder = VersionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.map_version_item, parent, false) as MapVersionView)

    override fun getItemCount(): Int = versions.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<String>) {
        versions.clear()
        versions.addAll(list)
        this.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectPosition(position: Int) {
        // Clicking the row already chosen does nothing; otherwise a full rebind clears the old
        // check.
        if (viewModel.version != versions[position]) {
            viewModel.version = versions[position]
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: VersionViewHolder, position: Int) {
        val versionName = versions[position]

        with(holder) {
            mapVersionView.setTitle(versionName)
            // The check is recomputed on every bind, so a recycled view never keeps an old mark.
            mapVersionView.setChecked(versionName == viewModel.version)

            // The listener keeps this bind's position; each list change rebinds all rows, which
            // refreshes it.
            mapVersionView.setOnClickListener { selectPosition(position) }
        }
    }

    inner class VersionViewHolder(var mapVersionView: MapVersionView): RecyclerView.ViewHolder(mapVersionView)
}
