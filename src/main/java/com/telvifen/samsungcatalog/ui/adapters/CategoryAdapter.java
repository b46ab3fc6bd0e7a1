/*
 * Lays out a product list for a ListView as a grid of two cards per row. getCount turns n products
 * into ceil(n/2) rows, and getView maps row r to products 2r and 2r+1, inflating the row layout
 * once and caching both card holders in the view's tag for reuse. Each product that is present is
 * bound to its card with its title, price, an image loaded through Volley from the image base URL,
 * and a click listener. The right card is hidden when the row has no second product.
 */
package com.telvifen.samsungcatalog.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.NetworkImageView;
import com.telvifen.samsungcatalog.R;
import com.telvifen.samsungcatalog.helper.VolleyHelper;
import com.telvifen.samsungcatalog.models.Product;
import com.telvifen.samsungcatalog.utils.CustomTextView;
import com.telvifen.samsungcatalog.utils.Utils;

import java.util.ArrayList;

import unnamed.CategoryProductClickListener;
import unnamed.ProductCardHolder;
import unnamed.ProductCardPairHolder;

public class CategoryAdapter extends BaseAdapter{
    
    private ArrayList<Product> products;
    
    private Activity activity;

    private int itemViewType = 0;
    
    private int placeholderViewType = 1;
    
    public static Activity getActivity(CategoryAdapter adapter) {
        return adapter.activity;
    }
    
    public CategoryAdapter(ArrayList<Product> products, Activity activity) {
        super();
        this.products = products;
        this.activity = activity;
    }
    
    // each row shows two products
    @Override
    public int getCount() {
        
        // For example, 5 products give 5/2+1 = 3 rows, the last holding only product 4; 4 products
        // give exactly 2.
        if(products.size()%2 == 0){
            return products.size()/2;    
        } else {
            return products.size()/2+1;    
        }
        
    }

    /**
     * Takes a product index, not a row; ArrayList.get throws IndexOutOfBoundsException for an
     * index at or past the size, and getView catches that.
     */
    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    /**
     * BaseAdapter reports one type, so this gives two, covering types 0 and 1.
     */
    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount()+1;
    }
    
    @Override
    public int getItemViewType(int position) {

        return getItem(position) != null ? itemViewType:placeholderViewType;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        
        Product leftProduct = null;
        try{
            leftProduct = (Product) getItem(position*2);
            
        } catch (Exception e){
            e.printStackTrace();
            
        }
        
        Product rightProduct = null;
        try{
            // For the last row of an odd-sized list, index 2r+1 is past the end; the throw is
            // caught and rightProduct stays null.
            rightProduct = (Product) getItem(position*2+1);
        } catch (Exception e){
            e.printStackTrace();
            
        }
        
        
        final Context context = parent.getContext();
        
        ProductCardPairHolder holder;
        // Only a new row is inflated and wired; a recycled row reuses the holder from its tag.
        if(view == null){
            view = View.inflate(context, R.layout.item_products_row, null);
            holder = new ProductCardPairHolder(null);
            
            View leftRoot = view.findViewById(R.id.productLeft);
            View rightRoot = view.findViewById(R.id.productRight);
            
            holder.first = new ProductCardHolder(null);
            ProductCardHolder.setImage(holder.first, (NetworkImageView)leftRoot.findViewById(R.id.product_image));
            ProductCardHolder.setTitle(holder.first,(CustomTextView) leftRoot.findViewById(R.id.product_title));
            ProductCardHolder.setPrice(holder.first,(CustomTextView)leftRoot.findViewById(R.id.product_price));
            
            holder.second = new ProductCardHolder(null);
            ProductCardHolder.setImage(holder.second,(NetworkImageView)rightRoot.findViewById(R.id.product_image));
            ProductCardHolder.setTitle(holder.second,(CustomTextView)rightRoot.findViewById(R.id.product_title));
            ProductCardHolder.setPrice(holder.second,(CustomTextView)rightRoot.findViewById(R.id.product_price));
            // Only the right card gets a container reference, because only that card is ever
            // hidden.
            ProductCardHolder.setContainer(holder.second,(RelativeLayout)rightRoot.findViewById(R.id.product_right_root));

            view.setTag(holder);
            
        } else {
            holder = (ProductCardPairHolder) view.getTag();
        }
        
        if(leftProduct != null){
            bindProduct(holder.first, leftProduct,position*2);    
        }
        
        if(rightProduct != null){
            bindProduct(holder.second, rightProduct,position*2+1);
        }
        
        // show the right card only when a second product exists for this row
        try{
            // When index 2r+1 holds a product, the container is shown; past the end, get throws
            // and the catch hides it, as for row 2 of 5 products.
            if(getItemViewType(position*2+1) != placeholderViewType){
                ProductCardHolder.getContainer(holder.second).setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
            ProductCardHolder.getContainer(holder.second).setVisibility(View.GONE);
        }
        
        
        
        return view;
    }

    private void bindProduct(ProductCardHolder holder, final Product product , final int index) {

        ProductCardHolder.getTitle(holder).setText(product.getName());
        ProductCardHolder.getPrice(holder).setText(product.getPrice());

        // Paths are relative and are joined to the image base URL; a null path passes null, so
        // Volley loads nothing.
        if(product.getImageUrl() != null)
            ProductCardHolder.getImage(holder).setImageUrl(Utils.getImageBaseUrl()+product.getImageUrl(), VolleyHelper.getImageLoader());
        else
            ProductCardHolder.getImage(holder).setImageUrl(null, VolleyHelper.getImageLoader());
        
        ProductCardHolder.getImage(holder).setDefaultImageResId(R.drawable.default_img);
        
        // A new listener on each bind carries this adapter and the product, so a tap on a reused
        // card acts on the product it now shows.
        ProductCardHolder.getImage(holder).setOnClickListener(new CategoryProductClickListener(this, product));
        
    }
}
