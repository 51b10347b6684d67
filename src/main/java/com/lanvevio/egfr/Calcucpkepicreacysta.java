package com.lanvevio.egfr;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Calcucpkepicreacysta extends Fragment implements View.OnClickListener {
    private InterstitialAd mInterstitialAd;
    double blackrace = 1.0d;
    Button calc;
    EditText creat;
    double k = 0.9d;
    double creatvaluef;
    RadioGroup radioGroup, radiorace;
    double agevaluef;
    EditText age1;
    ImageButton ibcreat;
    ImageButton ibcystatin;


    EditText cysta;
    double cystatinvaluef;


    double gender = 1.0d;
    double a = -0.207d;
    double lo1;
    double lo2;
    double lo3;
    double lo4;
    double lo5;
    double lo6;
    double lo7;
    double lo8;
    double lo9;
    double lo10;



    double resultf;
    TextView result;
    boolean flag = true;
    double umolflag = 1.0d;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.cpkapicreacystaactivity, container, false);


        AdRequest adRequest = new AdRequest.Builder().build();
       InterstitialAd.load(
                this.getContext(),
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("ControlsProviderService", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("ControlsProviderService", loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });

        radioGroup = v.findViewById(R.id.gender);

        radiorace = v.findViewById(R.id.racerg);

        radiorace.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.yes) {

                    blackrace = 1.080d;

                } else if (checkedId == R.id.no) {

                    blackrace = 1.0d;

                }

            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.male) {

                    gender = 1.0d;
                    k = 0.9d;
                    a = -0.207d;

                } else if (checkedId == R.id.female) {

                    gender = 0.969d;
                    k = 0.7d;
                    a = -0.248d;

                }

            }
        });

        ibcreat = v.findViewById(R.id.cystamgdl);
        ibcreat.setOnClickListener(this);
        creat = v.findViewById(R.id.creat);

        age1 = v.findViewById(R.id.height);
        cysta = v.findViewById(R.id.cys);
        result = v.findViewById(R.id.result);
        calc = v.findViewById(R.id.calculate);
        calc.setOnClickListener(this);

        return v;

    }

    @Override
    public void onClick(View v) {

        if (ibcreat == v) {

            if (flag) {
                ibcreat.setBackgroundResource(R.drawable.umoll);
                umolflag = 88.4d;
                flag = false;
            } else {
                ibcreat.setBackgroundResource(R.drawable.mgdl);
                umolflag = 1.0d;
                flag = true;

            }

        }

        if (calc == v) {


            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            try {

                creatvaluef = Double.parseDouble(creat.getText().toString()) / umolflag;


                agevaluef = Double.parseDouble(age1.getText().toString());


                cystatinvaluef = Double.parseDouble(cysta.getText().toString());


            } catch (NumberFormatException nfe) {
                Toast.makeText(getActivity(), "fill all fields", Toast.LENGTH_SHORT).show();
                return;
            }


            lo1 = Math.min(creatvaluef / k, 1);


            lo2 = Math.pow(lo1, a);

            lo3 = Math.max(creatvaluef / k, 1.0d);


            lo4 = Math.pow(lo3, -0.601);


            lo5 = Math.min(cystatinvaluef / 0.8d, 1);


            lo6 = Math.pow(lo5, -0.375);

            lo7 = Math.max(cystatinvaluef / 0.8d, 1.0d);


            lo8 = Math.pow(lo7, -0.711);

            lo9 = Math.pow(0.995, agevaluef);

            lo10 = 135 * lo2 * lo4 * lo6 * lo8 * lo9 * blackrace * gender;

            // round to two decimals
            double rounded = Math.round(lo10 * 100);

            lo10 = rounded / 100.0d;
            resultf = lo10;

            result.setText(String.valueOf(resultf));

        }

    }
}
