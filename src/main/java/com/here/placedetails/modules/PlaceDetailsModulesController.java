package com.here.placedetails.modules;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;
import com.here.placedetails.datalayer.ResultSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps modules in ModuleType order and adds their views to the container in the same order.
 */
public class PlaceDetailsModulesController {

    @NonNull
    public final ViewGroup moduleContainer;
    @Nullable
    public PlaceDetailsModuleListener moduleListener;
    @Nullable
    public ResultSet resultSet;
    public final List<PlaceDetailsModule> modules = new ArrayList<>();

    /**
     * Fails at construction instead of on the first setData.
     */
    public PlaceDetailsModulesController(ViewGroup moduleContainer) {
        if (moduleContainer == null) {
            throw new NullPointerException();
        }
        this.moduleContainer = moduleContainer;
    }

    /**
     * It creates the modules that have content in the given result set, adds their views to the
     * container in the order of their {@link ModuleType} and passes the result set to them.
     *
     * @param resultSet it provides the modules with the data to be visualized.
     */
    public void setData(@Nullable ResultSet resultSet) {
        this.resultSet = resultSet;

        int position = 0;
        // Enum declaration order is the display order.
        for (ModuleType moduleType : ModuleType.values()) {
            Preconditions.checkNotNull(moduleType);
            PlaceDetailsModule.Creator moduleCreator = moduleType.getModuleCreator();
            if (moduleCreator != null) {
                // A module of this type that already exists is kept, so repeated calls never
                // duplicate it. Modules whose content is gone are not removed here.
                if (moduleCreator.hasContent(this.resultSet) && get(moduleType) == null) {
                    Context context = moduleContainer.getContext();
                    Preconditions.checkNotNull(context);
                    PlaceDetailsModule module = moduleCreator.create(context);
                    if (module != null) {
                        module.setListener(moduleListener);

                        // Add view in the order as per the ModuleType order
                        int viewIndex = moduleViewPositionIndex(module);
                        // Inserted before the first module of a later type, which keeps the list
                        // sorted.
                        modules.add(viewIndex, module);
                    } else {
                        core.lib.components.checks.Preconditions.reportError(PlaceDetailsModulesController.class.getSimpleName(),
                                "Module failed to create: " + moduleType.getModuleClass().getName());
                    }
                }
            }
        }

        // Add the views of the modules into the container
        for (PlaceDetailsModule module : modules) {
            final View moduleView = module.getView();
            // Only views with no parent are added; views already attached keep their place. The
            // index is clamped: position 3 with 2 children adds at index 2.
            if (moduleView.getParent() == null) {
                moduleView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                moduleContainer.addView(moduleView,
                        Math.min(position, moduleContainer.getChildCount()));
            }

            // position counts only views inside this container, so views held by another parent do
            // not shift later insertions.
            if (moduleView.getParent() == moduleContainer) {
                position++;
            }
        }

        // Apply resultSet to the modules that extend AbsPlaceDetailsModule
        for (PlaceDetailsModule module : modules) {
            // Modules that do not extend AbsPlaceDetailsModule never receive the result set.
            if (module instanceof AbsPlaceDetailsModule) {
                ((AbsPlaceDetailsModule) module).applyResultSet(resultSet);
            }
        }
    }

    /**
     * Appended at the end whatever its type; its view is added to the container only on the next
     * setData.
     */
    public void addCustomModule(@NonNull PlaceDetailsModule module) {
        modules.add(module);
        module.setListener(moduleListener);
    }

    public void cancel() {
        for (PlaceDetailsModule module : modules) {
            module.cancel();
        }
    }

    @Nullable
    public PlaceDetailsModule get(@NonNull ModuleType moduleType) {
        for (PlaceDetailsModule module : modules) {
            // Exact class match, so a subclass of a module class does not count as that type.
            if (module.getClass().equals(moduleType.getModuleClass())) {
                return module;
            }
        }
        return null;
    }

    /**
     * The view is hidden, not removed from the container.
     */
    public void removeCustomModule(@NonNull PlaceDetailsModule module) {
        module.setListener(null);
        module.getView().setVisibility(View.GONE);
        modules.remove(module);
    }

    /**
     * It is a listener of events from the modules
     * that are participating in the Place Details.
     *
     * @param moduleListener it is the listener that will receive the notifications.
     */
    public void setListener(@Nullable PlaceDetailsModuleListener moduleListener) {
        this.moduleListener = moduleListener;
        for (PlaceDetailsModule module : modules) {
            module.setListener(moduleListener);
        }
    }

    /**
     * It calculates the index in the list of currently configured modules where the new module
     * needs to be added, following the order of the module types.
     *
     * @param newModule it is the module whose position is calculated.
     * @return the index where the new module should be added.
     */
    private int moduleViewPositionIndex(PlaceDetailsModule newModule) {
        // Example: existing types with ordinals [0, 2] and a new one with ordinal 1 gives index 1.
        // With no later type it appends at size; an empty list gives 0.
        int viewIndex = 0;
        if (!modules.isEmpty()) {
            // Trying to place the view in the correct position index
            final Class newModuleClass = newModule.getClass();
            Preconditions.checkNotNull(newModuleClass);
            final ModuleType newModuleType = ModuleType.forModuleClass(newModuleClass);
            viewIndex = modules.size();
            for (PlaceDetailsModule existingModule : modules) {
                final Class existingModuleClass = existingModule.getClass();
                Preconditions.checkNotNull(existingModuleClass);
                final ModuleType existingModuleType = ModuleType.forModuleClass(existingModuleClass);

                if (newModuleType.ordinal() < existingModuleType.ordinal()) {
                    viewIndex = modules.indexOf(existingModule);
                    break;
                }
            }
        }
        return viewIndex;
    }
}
