/*
 * A portrait home menu with four buttons, each opening one content activity: the live TV player,
 * two web portals and SunRadyo. Before every launch, checkInternet asks ConnectivityManager for
 * the active network. When there is none, the button shows a toast instead of starting anything.
 * The same check also runs once in onCreate, where a missing network only produces a warning
 * toast.
 */
package com.altaro.suntv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

public class anaEkran extends Activity {
    Button sunRadyo,sunHaber,anadoluTelgraf,playVideoButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);

        playVideoButton=(Button)findViewById(R.id.num3);
        sunHaber=(Button)findViewById(R.id.num4);
        sunRadyo=(Button)findViewById(R.id.num7);
        anadoluTelgraf=(Button)findViewById(R.id.num9);

        // This is only a warning. The buttons are still wired below, and each one checks
        // connectivity again when clicked, since the network can change after start-up.
        if(checkInternet().equalsIgnoreCase("No Internet Connection.."))
        {
            Toast.makeText(anaEkran.this,"No Internet connections",Toast.LENGTH_LONG).show();
        }


        playVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is evaluated at click time, not cached from onCreate. For example, if
                // the network was absent at launch but is active now, checkInternet returns the
                // empty string and SunTV starts.
                if(checkInternet().equalsIgnoreCase("No Internet Connection.."))
                {
                    Toast.makeText(anaEkran.this,"Internet bağlantısı yok.",Toast.LENGTH_LONG).show();
                }
                else
                {
                    Intent i_intent = new Intent(anaEkran.this, SunTV.class);
                    startActivity(i_intent);
                }
            }
        });

        sunRadyo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInternet().equalsIgnoreCase("No Internet Connection.."))
                {
                    Toast.makeText(anaEkran.this,"Internet bağlantısı yok.",Toast.LENGTH_LONG).show();
                }
                else
                {
                    Intent i_intent = new Intent(anaEkran.this, SunRadyo.class);
                    startActivity(i_intent);
                }
            }
        });
        sunHaber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInternet().equalsIgnoreCase("No Internet Connection.."))
                {
                    Toast.makeText(anaEkran.this,"Internet bağlantısı yok.",Toast.LENGTH_LONG).show();
                }
                else
                {
                    Intent i_intent = new Intent(anaEkran.this, SunHaber.class);
                    startActivity(i_intent);
                }
            }
        });
        anadoluTelgraf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkInternet().equalsIgnoreCase("No Internet Connection.."))
                {
                    Toast.makeText(anaEkran.this,"Internet bağlantısı yok.",Toast.LENGTH_LONG).show();
                }
                else
                {
                    Intent i_intent = new Intent(anaEkran.this, AnadoluTelgraf.class);
                    startActivity(i_intent);
                }
            }
        });
    }
    /**
     * Returns the exact text "No Internet Connection.." when there is no active network, and the
     * empty string otherwise. All five callers compare against that text ignoring case, so
     * changing it here means changing every comparison.
     */
    public String checkInternet()
    {
        String connect="";
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no default network is active. A non-null result
        // is not checked any further, so any active network counts as connected.
        NetworkInfo ni = cm.getActiveNetworkInfo();

        if (ni == null) {

            connect="No Internet Connection..";
        }
        return connect;
    }

}
