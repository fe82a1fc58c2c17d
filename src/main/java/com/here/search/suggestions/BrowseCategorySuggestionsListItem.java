/*
 * A list row offering three browse choices: two are backed by categories resolved when the layout
 * is inflated, and one has no category. After inflation the row finds its child views and resolves
 * the two categories through cj.a. For each category that resolves, it sets that item's text and,
 * when a URI can be built, loads the item's icon through ImageLoader. Clicks on the three items go
 * to handler objects that are constructed with this view. The listener and both category fields
 * are package-visible rather than private.
 */
package com.here.search.suggestions;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.android.mpa.search.Category;
import com.here.components.search.R;
import com.here.components.utils.ImageLoader;
import com.here.components.utils.UriUtils;
import com.nokia.maps.cj;

public class BrowseCategorySuggestionsListItem extends RelativeLayout {

    public interface Listener {
        void onCategorySelected(BrowseCategory category);
    }

    Listener listener;
    Category eatAndDrinkCategory;
    Category shoppingCategory;

    private View eatAndDrinkItem;
    private View shoppingItem;
    private View allItem;

    private ImageView eatAndDrinkIcon;
    private TextView eatAndDrinkText;
    /**
     * The bitmap is loaded only while it is still null, so an existing bitmap is reused instead of
     * loaded again.
     */
    private Bitmap eatAndDrinkBitmap;

    private ImageView shoppingIcon;
    private TextView shoppingText;
    private Bitmap shoppingBitmap;

    public BrowseCategorySuggestionsListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        eatAndDrinkItem = findViewById(R.id.eatanddrink_item);
        shoppingItem = findViewById(R.id.shopping_item);
        allItem = findViewById(R.id.all_item);

        eatAndDrinkIcon = (ImageView) findViewById(R.id.eatanddrink_image);
        eatAndDrinkText = (TextView) findViewById(R.id.eatanddrink_text);
        shoppingIcon = (ImageView) findViewById(R.id.shopping_image);
        shoppingText = (TextView) findViewById(R.id.shopping_text);

        eatAndDrinkCategory = cj.a(Category.Global.EAT_DRINK.toString());
        shoppingCategory = cj.a(Category.Global.SHOPPING.toString());

        // A null category leaves that item's text and icon untouched. Its click handler is still
        // attached further down.
        if (eatAndDrinkCategory != null) {
            eatAndDrinkText.setText(eatAndDrinkCategory.b());
            if (eatAndDrinkBitmap == null) {
                ImageLoader loader = new ImageLoader(getContext());
                Uri uri = UriUtils.toUri(eatAndDrinkCategory.a());
                // If no URI can be built, no load is attempted and the icon stays as inflated.
                if (uri != null) {
                    eatAndDrinkBitmap = loader.load(uri.toString(), ImageLoader.Size.LIST, false);
                }
            }

            // A load that returns null leaves the icon as inflated.
            if (eatAndDrinkBitmap != null) {
                eatAndDrinkIcon.setImageBitmap(eatAndDrinkBitmap);
            }
        }

        if (shoppingCategory != null) {
            shoppingText.setText(shoppingCategory.b());
            if (shoppingBitmap == null) {
                ImageLoader loader = new ImageLoader(getContext());
                Uri uri = UriUtils.toUri(shoppingCategory.a());
                if (uri != null) {
                    shoppingBitmap = loader.load(uri.toString(), ImageLoader.Size.LIST, false);
                }
            }

            if (shoppingBitmap != null) {
                shoppingIcon.setImageBitmap(shoppingBitmap);
            }
        }

        // All three handlers are attached whether or not either category resolved.
        eatAndDrinkItem.setOnClickListener(new EatDrinkClickHandler(this));
        shoppingItem.setOnClickListener(new ShoppingClickHandler(this));
        allItem.setOnClickListener(new AllClickHandler(this));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
