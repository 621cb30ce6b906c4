/*
 * Shows a grid of bundled drawables and a button that opens the system image picker, and both
 * routes end in a confirm dialog built from image_confirm_dialog. A grid tap confirms the tapped
 * resource id. A picker result goes through onActivityResult, which turns the returned content URI
 * into a file path with a MediaStore query before it shows the dialog. On API 23 and later the
 * picker is launched only once READ_EXTERNAL_STORAGE is granted, either straight from the button
 * or from onRequestPermissionsResult. The dialog field is shared by both routes and is replaced
 * each time a new dialog is built.
 */
package com.cyveria.mobile.safety.alarm;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import unnamed.AppUtils;
import unnamed.AppSettings;
import unnamed.AppPreferences;

/**
 * Lets the user choose a lock background, either a bundled drawable or a gallery image. Confirming
 * either choice saves it through AppPreferences and returns to Home with show_ad set to "yes".
 */
public class Background_img extends Activity {

    GridView imageGrid;

    Button selectButton;
    /**
     * Holds the most recently built confirm dialog. The cancel listeners dismiss whatever this
     * field holds when they are clicked.
     */
    Dialog dialog;
    AppSettings settings;
    /**
     * Tags the picker launch so that onActivityResult can recognise its result among other request
     * codes.
     */
    private static int pickImageRequestCode = 1;
    /**
     * Compared in onRequestPermissionsResult, which ignores results that carry any other code.
     */
    private int permissionRequestCode = 23;
    /**
     * Filled from the MediaStore DATA column of the picked image, then read by the Glide preview
     * and by the done button.
     */
    String selectedImagePath;
    String title = "Background Image Selection";
    /**
     * The grid position indexes this array directly in both the adapter and the click handler. For
     * example, tapping the third cell gives index 2, which is R.drawable.pic2.
     */
    Integer[] imageResIds=new Integer[]{R.drawable.background_pic,R.drawable.pic1,R.drawable.pic2,
            R.drawable.pic3,R.drawable.pic4,R.drawable.pic5,R.drawable.pic6,R.drawable.pic7,R
            .drawable.pic8,R.drawable.pic9,R.drawable.pic10,R.drawable.pic11};
    Boolean isPinSet=false;

    /*==================================================================================================
    // UI Setup
    ==================================================================================================*/

    private void setupListeners(){
        // The adapter is given the same array that the item click handler indexes, so a cell's
        // position and its stored resource id always line up.
        imageGrid.setAdapter(new ImageAdapter(this,imageResIds));

        selectButton.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {

                // Below API 23 the permission is granted at install time, so the picker opens with
                // no runtime check.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), pickImageRequestCode);
                } else {
                    if (hasStoragePermission()) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), pickImageRequestCode);
                    } else {
                        // When the user grants the permission, the picker is opened from
                        // onRequestPermissionsResult, so they don't have to press the button
                        // again.
                        requestStoragePermission();
                    }
                }            }
        });

        imageGrid.setOnItemClickListener(new OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {

               // A new dialog is built on every tap and is stored in the shared field that the
               // cancel listener dismisses.
               dialog=new Dialog(Background_img.this);
                // requestWindowFeature has to run before setContentView, because Android rejects
                // window features once content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.image_confirm_dialog);
                ImageView image=(ImageView)dialog.findViewById(R.id.dialog_image);
                Button doneButton=(Button)dialog.findViewById(R.id.dialog_done);
                Button cancelButton=(Button)dialog.findViewById(R.id.dialog_cancel);

                cancelButton.setOnClickListener(new OnClickListener(){

                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }

                });
                doneButton.setOnClickListener(new OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        Toast.makeText(Background_img.this,"Image set successfully",Toast.LENGTH_SHORT).show();
                        AppPreferences.setBackgroundSource(Background_img.this, "abc");
                        // position is final so the listener can capture it. What gets stored is
                        // the resource id at that position, not the position itself.
                        AppPreferences.setBackgroundImage(Background_img.this, imageResIds[position]);

                        Intent homeIntent= new Intent(Background_img.this,Home.class);
                        homeIntent.putExtra("show_ad", "yes");
                        startActivity(homeIntent);
                        // Finishing removes this screen, so pressing back on Home does not come
                        // back here.
                        finish();
                    }

                });

                image.setImageResource(imageResIds[position]);
                dialog.show();
            }
        });

    }

    // Storage permission helpers
    private boolean hasStoragePermission() {
        return (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestStoragePermission() {
        String[] permissions = { Manifest.permission.READ_EXTERNAL_STORAGE };
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Both branches make the same request under permissionRequestCode, and the answer
            // arrives in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        } else {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        }
    }




    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        if (requestCode != permissionRequestCode) {
            return;
        }
        String msg;
        // grantResults is empty when the request is interrupted, so the length is checked before
        // index 0 is read.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // On a grant the picker opens at once, and the toast still appears afterwards.
            startActivityForResult(new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), pickImageRequestCode);
            msg = "Permission granted";
        } else {

            msg = "Permission denied";

        }
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    private void bindViews(){

        imageGrid=(GridView)findViewById(R.id.image_grid);
        selectButton=(Button)findViewById(R.id.bg_selectbutton);
    }

    private void refreshTitle(){
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // A cancelled pick or a null Intent skips the whole block, so no dialog and no toast
            // appear.
            if (requestCode == pickImageRequestCode && resultCode == RESULT_OK && data != null) {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Get the cursor
                Cursor cursor = getContentResolver().query(data.getData(),
                        filePathColumn, null, null, null);
                // Any failure from here on, such as a null cursor or a missing column, is caught
                // below and shown as a generic toast; the cursor is closed either way.
                try {
                    // Move to first row
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    selectedImagePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
                // The dialog is built only after the path has been read, so the done button always
                // saves a path that has already been resolved.
                dialog=new Dialog(Background_img.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.image_confirm_dialog);
                Button doneButton=(Button)dialog.findViewById(R.id.dialog_done);
                Button cancelButton=(Button)dialog.findViewById(R.id.dialog_cancel);
                ImageView image=(ImageView)dialog.findViewById(R.id.dialog_image);
                // Glide loads the file path into the preview, scaled to 300 by 300.
                Glide.with(getApplicationContext()).load(selectedImagePath).override(300,300).into(image);
                cancelButton.setOnClickListener(new OnClickListener(){

                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }

                });
                doneButton.setOnClickListener(new OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        Toast.makeText(Background_img.this, "Image set successfully",Toast.LENGTH_SHORT).show();
                        // The gallery route stores the path with source "gallery", while the grid
                        // route stores a resource id with source "abc".
                        AppPreferences.setBackgroundPath(Background_img.this, selectedImagePath);
                        AppPreferences.setBackgroundSource(Background_img.this, "gallery");
                        Intent homeIntent= new Intent(Background_img.this,Home.class);
                        homeIntent.putExtra("show_ad", "yes");
                        startActivity(homeIntent);
                        finish();
                    }

                });

                dialog.show();

            }


        } catch (Exception e) {
            // Catches any exception from the query, the path lookup or the dialog setup, and shows
            // one generic message.
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public void onBackPressed() {

        // Going back only closes this screen. Unlike the done buttons, it does not start Home.
        finish();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_img);
        bindViews();
        // Places an ad inside the layout6 container.
        AppUtils.showAd(this, (RelativeLayout) findViewById(R.id.layout6));
        settings=new AppSettings(getApplicationContext());
        isPinSet=settings.isPinSet();

            setupListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The action bar's up button takes the same path as the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {

        refreshTitle();

        super.onResume();
    }


    /**
     * Has one cell for each entry in images, and getItem and getItemId both return the position.
     */
    public class ImageAdapter extends BaseAdapter{
        LayoutInflater inflater;
        Context context;
        Integer[] images;
        public ImageAdapter(Context context, Integer[] images) {
            this.context=context;
            this.images=images;

            inflater=LayoutInflater.from(context);
        }

        public class ViewHolder{
            ImageView imageView;
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // Each call inflates a cell from image_item_layout. Picasso then loads the drawable
            // for that position into it, resized to 200 by 200.
            view=inflater.inflate(R.layout.image_item_layout, parent, false);
            holder=new ViewHolder();

            holder.imageView=(ImageView)view.findViewById(R.id.item_image);
            Picasso.with(context)
                    .load(images[position])
                    .resize(200, 200)
                    .into(holder.imageView);
            return view;

        }


    }
}
