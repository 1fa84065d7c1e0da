/*
 * Shows a three-column grid of social sites, each entry pairing a name with an icon, along with a
 * banner ad and an options menu for about, feedback, rating, sharing and going back. onCreate
 * connects the RecyclerView to an adapter built over mList, then fills that list and notifies the
 * adapter so the grid redraws. The banner ad follows the activity lifecycle: it is loaded in
 * onCreate, resumed in onResume, paused in onPause and destroyed in onDestroy. onResume also
 * starts the PollFish survey library each time the activity comes back to the foreground.
 */
package com.melrovel.socialmedia;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pollfish.main.PollFish;

import java.util.ArrayList;
import java.util.List;

public class Home extends AppCompatActivity {

    RecyclerAdapter mAdapter;
    private RecyclerView recyclerView;
    /**
     * Passed to the adapter in onCreate; populateRecycler later appends to it and then notifies
     * the adapter.
     */
    private List<Model> mList=new ArrayList<>();
    private AdView mBannerAd;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        //initialiser
        recyclerView = findViewById(R.id.recycler_view);
        mAdapter = new RecyclerAdapter(this, mList);
        mBannerAd =findViewById(R.id.banner_AdView);

        // A span count of 3 lays the 18 entries from populateRecycler out as six rows of three.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Must run after mAdapter is assigned, because populateRecycler calls notifyDataSetChanged
        // on it. Likewise, showBannerAd needs mBannerAd already looked up.
        populateRecycler();
        showBannerAd();

        new PollFish.ParamsBuilder("YOUR_POLLFISH_API_KEY").build();

    }
    @Override
    public void onResume(){
        super.onResume();
        // Placed in onResume rather than onCreate, so PollFish is initialised again on every
        // return to the foreground, not only on first creation.
        PollFish.initWith(this, new PollFish.ParamsBuilder("YOUR_POLLFISH_API_KEY").build());
        mBannerAd.resume();
    }
    @Override
    public void onPause(){
        // The ad view is paused, and later destroyed, before the superclass call.
        mBannerAd.pause();
        super.onPause();
    }
    @Override
    public void onDestroy(){
        mBannerAd.destroy();
        super.onDestroy();
    }
    private void showBannerAd(){
        AdRequest adRequest=new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Compares the item id against each menu entry. Whichever branch runs, the method ends by
     * passing the item to the superclass and returning that result.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id==R.id.about){
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("SOCIAL MEDIA");
            alert.setMessage(
                    "Version 4.0 " +
                            "\n" +
                            "\nDeveloped by Alex Doe "+
                            "\n " +                            "\nA product of Example Apps Inc. "+
                            "\n" +
                            "\nAll rights reserved " +
                            "\n" +
                            "\n");
            alert.show();
        }else if(id==R.id.feedback){
            Intent intent=new Intent(this,Feedback.class);
            startActivity(intent);
        }else if(id==R.id.rate){
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("RATE US PLEASE");
            alert.setMessage("Do you like the app? How about if you give us five stars" +
                    " It won't cost a thing");
            RatingBar ratingBar = new RatingBar(this);
            ratingBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The rating is set to 5 before the listener is attached, so this initial value does
            // not fire onRatingChanged.
            ratingBar.setRating(5);
            // Any later change to the rating, whatever star value is chosen, opens the store page
            // for this app's package.
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The market: URI needs an installed store app to handle it. If none can,
                    // startActivity throws ActivityNotFoundException, and a toast is shown instead
                    // of crashing.
                    final Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                    try {
                        startActivity(intent);
                    } catch (final ActivityNotFoundException e) {
                        Toast.makeText(Home.this, "Unable to find play store", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            alert.setView(ratingBar);

            alert.show();

        }else if(id==android.R.id.home) {
            finish();
        }else if(id==R.id.menu_share){
            // ACTION_SEND with type text/plain lets the user pick any app that accepts shared
            // text. The subject and body travel as extras.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Hey, do you like social media-facebook, twitter, instagram blah blah blah?"
                    +"Social media isan android app that puts all these in one app. "
                    +"So it saves you space and the hassle of downloading these many apps. "
                    + "Download here "
                    +"https://play.google.com/store/apps/details?id=com.melrovel.socialmedia";

            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Social Media android app");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);
        }
        return super.onOptionsItemSelected(item);
    }

    private void populateRecycler(){
        // Icons are matched to names purely by index, so covers[0] is the Facebook icon and
        // covers[17] the Myspace one. Reordering this array without reordering the names below
        // would pair icons with the wrong names.
        int [] covers=new int[]{
                R.drawable.fb,
                R.drawable.twitter,
                R.drawable.instagram,
                R.drawable.snapchat,
                R.drawable.google,
                R.drawable.gmail,
                R.drawable.linkedin,
                R.drawable.devrant,
                R.drawable.stack,
                R.drawable.bing,
                R.drawable.reddit,
                R.drawable.vimeo,
                R.drawable.googleplus,
                R.drawable.pinterest,
                R.drawable.yahoo,
                R.drawable.tumblr,
                R.drawable.blogger,
                R.drawable.myspace
        };
        Model m=new Model("Facebook",covers[0]);
        mList.add(m);
        m=new Model("Twitter", covers[1]);
        mList.add(m);
        m=new Model("Instagram", covers[2]);
        mList.add(m);
        m=new Model("Snapchat", covers[3]);
        mList.add(m);
        m=new Model("Google", covers[4]);
        mList.add(m);
        m=new Model("Gmail", covers[5]);
        mList.add(m);
        m=new Model("LinkedIn", covers[6]);
        mList.add(m);
        m=new Model("Devrant", covers[7]);
        mList.add(m);
        m=new Model("Stack Overflow", covers[8]);
        mList.add(m);
        m=new Model("Bing", covers[9]);
        mList.add(m);
        m=new Model("Reddit", covers[10]);
        mList.add(m);
        m=new Model("Vimeo", covers[11]);
        mList.add(m);
        m=new Model("Google Plus", covers[12]);
        mList.add(m);
        m=new Model("Pinterest", covers[13]);
        mList.add(m);
        m=new Model("Yahoo", covers[14]);
        mList.add(m);
        m=new Model("Tumblr", covers[15]);
        mList.add(m);
        m=new Model("Blogger", covers[16]);
        mList.add(m);
        m=new Model("Myspace", covers[17]);
        mList.add(m);

        // A single notification after all 18 additions refreshes the whole grid at once, instead
        // of one update per item.
        mAdapter.notifyDataSetChanged();

    }
}
