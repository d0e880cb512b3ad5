/*
 * Builds the app's about screen and turns most of its labels into shortcuts. onCreateView inflates
 * the layout, looks up each text view, registers this fragment as the click listener on most of
 * them, and puts MainActivity.APP_VER into the version view. onClick dispatches on the clicked
 * view's id to one of four actions: open the author's web page or social profile in a browser,
 * compose an email with a preset subject, open the app's store listing, or share a plain-text
 * download message. Header and detail labels come in pairs that start the same action, so tapping
 * either one behaves the same.
 */
package com.lordeza.constitution_ke;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The lint suppression covers the constructor that takes an argument; the framework recreates
 * fragments only through the public no-argument constructor below.
 */
@SuppressLint("ValidFragment")
public class aboutFragment extends Fragment implements View.OnClickListener{
    /**
     * Keep this public no-argument constructor: the system calls it when it restores the fragment,
     * for example after a rotation.
     */
    public aboutFragment(){}
	
	TextView aboutAppInfo;
	TextView aboutFeedback;
	
	TextView theauthor;
	TextView authorHeader;
	TextView author_handle;
	TextView author_website;
	TextView website_url;
	TextView author_twitter;
	TextView appVer;
	TextView appverHeader;
	View feedback;
	
	TextView shareoptions;

	
	TextView contactUs;
	TextView contactUsInfo;
	ImageButton backButton;
	TextView topLabel;
	
	
	View rate;
	TextView rateUs;
	TextView rateUsInfo;
	
	View share;
	TextView shareApp;
	TextView shareAppInfo;
	
    /**
     * The activity argument is not stored, and nothing in this class reads it.
     */
    @SuppressLint("ValidFragment")
	public aboutFragment(ActionBarActivity activity) {
    	
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	
        // Passing false leaves attaching to the FragmentManager, which adds the returned view to
        // container; container is still used to work out the root's layout parameters.
        View rootView = inflater.inflate(R.layout.fragment_about, container,
                false);
        
        aboutAppInfo = (TextView) rootView.findViewById(R.id.about_AppInfo);
        
        
        
        aboutFeedback = (TextView) rootView.findViewById(R.id.aboutFeedBack);
        
        theauthor = (TextView) rootView.findViewById(R.id.theauthor);
        authorHeader = (TextView) rootView.findViewById(R.id.author_header);
        // Each lookup is used at once, so a layout without one of these ids makes onCreateView
        // throw a NullPointerException.
        theauthor.setOnClickListener(this);
        authorHeader.setOnClickListener(this);
    
        
        author_website = (TextView) rootView.findViewById(R.id.author_website);
        website_url = (TextView) rootView.findViewById(R.id.website_url);
        author_website.setOnClickListener(this);
        website_url.setOnClickListener(this);
        
        appverHeader = (TextView) rootView.findViewById(R.id.app_verheader);
        appVer = (TextView) rootView.findViewById(R.id.app_ver);
        
        
        contactUs = (TextView) rootView.findViewById(R.id.contact_us);
        contactUs.setOnClickListener(this);
        
        contactUsInfo = (TextView) rootView.findViewById(R.id.contact_us_info);
        contactUsInfo.setOnClickListener(this);
        
        
        rateUs = (TextView) rootView.findViewById(R.id.rate_us);
        rateUs.setOnClickListener(this);
        
        rateUsInfo = (TextView) rootView.findViewById(R.id.rate_us_info);
        rateUsInfo.setOnClickListener(this);
        
        
        shareApp = (TextView) rootView.findViewById(R.id.share_app);
        shareApp.setOnClickListener(this);
        
        shareAppInfo = (TextView) rootView.findViewById(R.id.share_app_info);
        shareAppInfo.setOnClickListener(this);
        
        // This is the only text set from code; every other label takes its text from the layout.
        appVer.setText(MainActivity.APP_VER);
        
        
        
        
        authorHeader = (TextView) rootView.findViewById(R.id.author_header);
        
        
        // share_options is a third way to start the same share message that share_app and
        // share_app_info send.
        shareoptions = (TextView) rootView.findViewById(R.id.share_options);
        shareoptions.setOnClickListener(this);
        
        author_twitter = (TextView) rootView.findViewById(R.id.author_twitter);
        author_twitter.setOnClickListener(this);
        
        
        author_handle = (TextView) rootView.findViewById(R.id.twitter);
        author_handle.setOnClickListener(this);
        


		        
        return rootView;
    }
    
    @Override
	public void onClick(View v) {
		// Views that never get this listener, such as about_AppInfo and app_ver, have no case
		// here. A click on any other id falls through with no action.
		switch (v.getId()){
		       	case R.id.author_header:
		       		// ACTION_VIEW with an http URI lets whatever browser the user has chosen open
		       		// the page. The next three cases open the same address.
		       		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
	    					.parse("http://author.example/"));
	    			startActivity(browserIntent);
	    			
	    			break;
		       	case R.id.theauthor:
		       		Intent browserIntent2 = new Intent(Intent.ACTION_VIEW, Uri
	    					.parse("http://author.example/"));
	    			startActivity(browserIntent2);
	    			
	    			break;
		       	case R.id.author_website:
		       		Intent browserIntent3 = new Intent(Intent.ACTION_VIEW, Uri
	    					.parse("http://author.example/"));
	    			startActivity(browserIntent3);
	    			
	    			break;
		       	case R.id.website_url:
		       		Intent browserIntent4 = new Intent(Intent.ACTION_VIEW, Uri
	    					.parse("http://author.example/"));
	    			startActivity(browserIntent4);
	    			
	    			break;
		       	// author_twitter and twitter both open the same profile page, in a browser or in
		       	// any app that claims that URL.
		       	case R.id.author_twitter:
		       		Intent browserIntent5 = new Intent(Intent.ACTION_VIEW, Uri
	    					.parse("https://twitter.com/sample_author"));
	    			startActivity(browserIntent5);
	    			
	    			break;
		       	case R.id.twitter:
		       		Intent browserIntent6 = new Intent(Intent.ACTION_VIEW, Uri
	    					.parse("https://twitter.com/sample_author"));
	    			startActivity(browserIntent6);
	    			
	    			break;
		       	
		        case R.id.contact_us:
		        	// ACTION_SENDTO with a mailto URI limits the candidates to apps that handle
		        	// mailto, which are email clients. fromParts builds the URI from the scheme
		        	// and the address without manual escaping.
		        	Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri
		        			.fromParts("mailto", "info@author.example", null));
		        	emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact Kenyan Constitution");
		        	// createChooser shows the picker titled "Contact Via" every time instead of
		        	// using a remembered default app.
		        	startActivity(Intent.createChooser(emailIntent, "Contact Via"));
		        	
		        	break;
		       
		        case R.id.contact_us_info:
		        	Intent _emailIntent = new Intent(Intent.ACTION_SENDTO, Uri
		        			.fromParts("mailto", "info@author.example", null));
		        	_emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact Kenyan Constitution");
		        	startActivity(Intent.createChooser(_emailIntent, "Contact Via"));
		        	
		        	break;
		       
		        	
		        // The market scheme is handled by the store app. If no installed app handles it,
		        // startActivity throws ActivityNotFoundException, and a toast says so.
		        case R.id.rate_us:
		        	
		        	try {
		        	startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.lordeza.constitution_ke")));
		        	} catch (ActivityNotFoundException e) {
		        		Toast.makeText(getActivity(), "No store app found", Toast.LENGTH_SHORT).show();
		        	}
		        	break;
		       
		       
		         // This does the same as rate_us, including the toast shown when no store app is
		         // installed.
		         case R.id.rate_us_info:
		        	
		        	try {
		        	startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.lordeza.constitution_ke")));
		        	} catch (ActivityNotFoundException e) {
		        		Toast.makeText(getActivity(), "No store app found", Toast.LENGTH_SHORT).show();
		        	}
		        	break;
		       
		        
                case R.id.share_app:
                	// The body is the fixed sentence followed by the download link. The literal
                	// ends in two spaces, so the link follows "Go to" after two spaces.
                	String event_details = "Get the Kenyan Constitution App at the Play Store.\nGo to  ";
                	event_details = event_details + "http://app.example/";
					// ACTION_SEND with type text/plain offers every app that accepts plain text.
					// EXTRA_TEXT carries the body, and EXTRA_SUBJECT is used by apps that have a
					// subject field, such as email.
					Intent share_intent = new Intent(Intent.ACTION_SEND);
					share_intent.setType("text/plain");
					share_intent.putExtra(Intent.EXTRA_TEXT, event_details);
					share_intent.putExtra(Intent.EXTRA_SUBJECT,
							"Get the Kenyan Constitution App!!");
					startActivity(Intent.createChooser(share_intent,
							"Share via"));
					break;
                
                
                // This builds the same message and chooser as share_app.
                case R.id.share_app_info:
                	String _event_details = "Get the Kenyan Constitution App at the Play Store.\nGo to  ";
                	_event_details = _event_details + "http://app.example/";
					Intent _share_intent = new Intent(Intent.ACTION_SEND);
					_share_intent.setType("text/plain");
					_share_intent.putExtra(Intent.EXTRA_TEXT, _event_details);
					_share_intent.putExtra(Intent.EXTRA_SUBJECT,
							"Get the Kenyan Constitution App!!");
					startActivity(Intent.createChooser(_share_intent,
							"Share via"));
					break;
                
                // This builds the same message and chooser as share_app and share_app_info.
                case R.id.share_options:
                	String __event_details = "Get the Kenyan Constitution App at the Play Store.\nGo to  ";
                	__event_details = __event_details + "http://app.example/";
					Intent __share_intent = new Intent(Intent.ACTION_SEND);
					__share_intent.setType("text/plain");
					__share_intent.putExtra(Intent.EXTRA_TEXT, __event_details);
					__share_intent.putExtra(Intent.EXTRA_SUBJECT,
							"Get the Kenyan Constitution App!!");
					
					startActivity(Intent.createChooser(__share_intent,
							"Share via"));
					break;
					
		        
		        
		}
	}
}
