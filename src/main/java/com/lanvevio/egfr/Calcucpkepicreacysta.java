/*
 * Hosts an eGFR screen that combines creatinine and cystatin values. onCreateView inflates the
 * layout, starts an interstitial ad load and wires the sex and race radio groups, the creatinine
 * unit button and the calculate button. The listeners store the sex factor, threshold k, exponent
 * a and race multiplier in fields that onClick reads at calculate time. Calculate parses three
 * inputs, multiplies clamped power terms for each marker with an age term and constants, and shows
 * the value rounded to two decimals. This screen wires no clear button, and the ad appears on
 * calculate only once it has loaded.
 */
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
    /**
     * Read as entered, with no unit divisor, and always compared against the fixed 0.8 threshold.
     */
    double cystatinvaluef;


    double gender = 1.0d;
    /**
     * These defaults equal the male branch of the sex listener: k 0.9, a -0.207 and gender 1.0.
     */
    double a = -0.207d;
    double creatmin;
    double creatminterm;
    double creatmax;
    double creatmaxterm;
    double cystatinmin;
    double cystatinminterm;
    double cystatinmax;
    double cystatinmaxterm;
    double ageterm;
    double egfr;



    double resultf;
    TextView result;
    boolean flag = true;
    /**
     * Divisor for the creatinine entry only, toggled between 1.0 and 88.4 by ibcreat; flag tracks
     * which one is active.
     */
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

                // yes sets 1.080 and no restores 1.0; nothing changes until one of them is
                // checked.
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

                // The three values are set together so k and a stay paired with the sex factor.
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


            // The ad is shown before the inputs are parsed, so it appears even when parsing fails.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            try {

                // An empty or non-numeric entry in any of the three fields throws
                // NumberFormatException; the toast appears, the method returns and the last result
                // stays on screen.
                creatvaluef = Double.parseDouble(creat.getText().toString()) / umolflag;


                agevaluef = Double.parseDouble(age1.getText().toString());


                cystatinvaluef = Double.parseDouble(cysta.getText().toString());


            } catch (NumberFormatException nfe) {
                Toast.makeText(getActivity(), "fill all fields", Toast.LENGTH_SHORT).show();
                return;
            }


            // Only one of the two creatinine terms can differ from 1: a ratio of 1 or less affects
            // the min term, and a ratio above 1 affects the max term.
            creatmin = Math.min(creatvaluef / k, 1);


            creatminterm = Math.pow(creatmin, a);

            creatmax = Math.max(creatvaluef / k, 1.0d);


            creatmaxterm = Math.pow(creatmax, -0.601);


            // Cystatin uses the same clamping with a fixed threshold of 0.8 for either sex. For
            // example, 1.6 gives a min term of 1 and a max term of 2^-0.711 ≈ 0.611.
            cystatinmin = Math.min(cystatinvaluef / 0.8d, 1);


            cystatinminterm = Math.pow(cystatinmin, -0.375);

            cystatinmax = Math.max(cystatinvaluef / 0.8d, 1.0d);


            cystatinmaxterm = Math.pow(cystatinmax, -0.711);

            ageterm = Math.pow(0.995, agevaluef);

            // Worked example: male, creatinine 0.9, cystatin 0.8, age 50, race not yes. All four
            // marker terms are 1 and 0.995^50 ≈ 0.7783, so egfr ≈ 135 * 0.7783 ≈ 105.07.
            egfr = 135 * creatminterm * creatmaxterm * cystatinminterm * cystatinmaxterm * ageterm * blackrace * gender;

            // round to two decimals
            double rounded = Math.round(egfr * 100);

            // Restores two decimals after the long-valued round. A zero in either marker makes a
            // min term pow(0, negative) = Infinity, which Math.round clamps to Long.MAX_VALUE.
            egfr = rounded / 100.0d;
            resultf = egfr;

            result.setText(String.valueOf(resultf));

        }

    }
}
