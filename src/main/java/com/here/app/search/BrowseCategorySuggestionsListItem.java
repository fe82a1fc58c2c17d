/*
 * A header row of three tappable items: eat-and-drink, shopping and an "all" item. On inflation it
 * looks up the two global categories, loads each one's offline list icon through PlaceIconStorage,
 * and binds the category name and icon into that item's views. Each item then gets a click handler
 * that hands a SearchSuggestion to the single registered OnCategoryClickListener. The listener is
 * read at click time, so it may be set after inflation, and clicks that arrive before any listener
 * is set are dropped.
 */
package com.here.app.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.Category;
import com.here.app.maps.R;
import com.here.components.search.SearchSuggestion;
import com.here.components.utils.CategoryMapper;
import com.here.components.utils.PlaceIconStorage;
import com.here.utils.Preconditions;

/**
 * Displays the {@link com.here.android.mpa.search.Category} list in search suggestions for user to
 * browse categories.
 */
public class BrowseCategorySuggestionsListItem extends RelativeLayout {
    /**
     * Read only inside the click handlers, never during inflation, so setting it late is enough.
     */
    private OnCategoryClickListener listener;
    /**
     * Cached per view; loadCategoryIcon loads only when this is still null, so a later pass reuses
     * the bitmap instead of loading it again.
     */
    private Bitmap eatDrinkIcon;
    private Bitmap shoppingIcon;

    /**
     * Callback interface for category item click event.
     */
    public interface OnCategoryClickListener {
        /**
         * Notifies the implementer that one of the categories has been clicked.
         * @param suggestion Related with the selected category.
         */
        void onCategoryClicked(SearchSuggestion suggestion);
    }

    public BrowseCategorySuggestionsListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        View eatAndDrinkCategoryItem = Preconditions.checkNotNull(
                findViewById(R.id.eatanddrink_item));
        View shoppingCategoryItem = Preconditions.checkNotNull(findViewById(R.id.shopping_item));
        View areaOfInterestItem = Preconditions.checkNotNull(findViewById(R.id.all_item));

        ImageView eatAndDrinkImageView =
                Preconditions.checkNotNull(findViewById(R.id.eatanddrink_image));
        TextView eatAndDrinkTextView = Preconditions.checkNotNull(findViewById(R.id.eatanddrink_text));

        ImageView shoppingImageView =
                Preconditions.checkNotNull(findViewById(R.id.shopping_image));
        TextView shoppingTextView = Preconditions.checkNotNull(findViewById(R.id.shopping_text));

        Category eatAndDrinkCategory = fetchCategory(Category.Global.EAT_DRINK);
        Category shoppingCategory = fetchCategory(Category.Global.SHOPPING);

        PlaceIconStorage loader = new PlaceIconStorage(getContext());

        // When the category lookup returns null, the item keeps its layout defaults and gets no
        // click handler, so tapping it does nothing.
        if (eatAndDrinkCategory != null) {
            eatDrinkIcon = loadCategoryIcon(loader, eatAndDrinkCategory, eatDrinkIcon);
            bindCategory(eatAndDrinkCategory, eatAndDrinkTextView,
                    eatAndDrinkImageView, eatDrinkIcon);
            setItemClickHandler(eatAndDrinkCategoryItem, new SearchSuggestion(eatAndDrinkCategory));
        }
        if (shoppingCategory != null) {
            shoppingIcon = loadCategoryIcon(loader, shoppingCategory, shoppingIcon);
            bindCategory(shoppingCategory, shoppingTextView,
                    shoppingImageView, shoppingIcon);
            setItemClickHandler(shoppingCategoryItem, new SearchSuggestion(shoppingCategory));
        }

        // Unlike the two category items, the "all" item always gets a handler, with a suggestion
        // built from an empty string.
        setItemClickHandler(areaOfInterestItem, new SearchSuggestion(""));
    }

    /**
     * The enum constant's toString() is used as the lookup key, so the lookup depends on that
     * exact string.
     */
    static Category fetchCategory(Category.Global globalCategory) {
        return Extras.RequestCreator.fetchCategory(globalCategory.toString());
    }

    static void bindCategory(Category category, TextView textView,
            ImageView imageView, Bitmap icon) {
        textView.setText(category.getName());
        if (icon != null) {
            imageView.setImageBitmap(icon);
        }
    }

    /**
     * Returns the given icon unchanged when it is non-null. Otherwise it asks CategoryMapper for
     * the category's offline icon URI and loads it for list use. The result stays null when no URI
     * exists.
     */
    static Bitmap loadCategoryIcon(PlaceIconStorage loader, Category category,
            Bitmap icon) {
        if (icon == null) {
            Uri uri = CategoryMapper.getOfflineIconUrl(category.getId());
            if (uri != null) {
                icon = loader.getBitmap(
                        uri.toString(), PlaceIconStorage.Usage.LIST, false);
            }
        }
        return icon;
    }

    /**
     * The suggestion is captured in the handler, but the listener field is read when the click
     * happens, so a later setListener call still takes effect.
     */
    void setItemClickHandler(View itemView, final SearchSuggestion suggestion) {
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCategoryClicked(suggestion);
                }
            }
        });
    }

    /**
     * Sets a listener for category click.
     * @param listener The listener to set.
     */
    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }
}
