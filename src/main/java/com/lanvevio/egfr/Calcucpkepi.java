/*
 * Hosts a creatinine-based eGFR screen. onCreateView inflates the layout, starts an interstitial
 * ad load and wires two radio groups and three buttons; onClick performs the calculation. The
 * radio listeners write the sex factor, the threshold k, the exponent a and the race multiplier
 * into fields, and the unit button changes the creatinine divisor, so calculate reads whatever
 * these fields hold at tap time. The result is a product of clamped power terms rounded to two
 * decimals, and clear empties the inputs. Calculate and clear show the ad only once its load has
 * succeeded.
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

public class Calcucpkepi extends Fragment implements View.OnClickListener {
    private InterstitialAd mInterstitialAd;
    /**
     * Race multiplier: 1.159 after the yes button is checked and 1.0 after no; it stays 1.0 until
     * either is checked.
     */
    double blackrace = 1.0d;
    Button calc;
    Button clear;
    EditText creat;
    EditText age1;
    /**
     * k, a and gender start at the values of the male branch of the sex listener and change only
     * when that listener fires.
     */
    double k = 0.9d;
    double creatvalue1;
    double creatvaluef;
    RadioGroup radioGroup;
    RadioGroup radiorace;
    double agevaluef;
    ImageButton ibcreat;
    double gender = 1.0d;
    double a = -0.411d;
    double creatmin;
    double creatminterm;
    double creatmax;
    double creatmaxterm;
    double ageterm;
    double egfr;
    double resultf;
    TextView result;
    boolean flag = true;
    /**
     * Divisor for the entered creatinine, toggled between 1.0 and 88.4 by ibcreat; flag records
     * which state is active.
     */
    double umolflag = 1.0d;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.cpkapiactivity, container, false);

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

                    blackrace = 1.159d;

                } else if (checkedId == R.id.no) {

                    blackrace = 1.0d;

                }

            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // All three values change together so the threshold and exponent always match the
                // chosen sex factor.
                if (checkedId == R.id.male) {

                    gender = 1.0d;
                    k = 0.9d;
                    a = -0.411d;

                } else if (checkedId == R.id.female) {

                    gender = 1.018d;
                    k = 0.7d;
                    a = -0.329d;

                }

            }
        });

        creat = v.findViewById(R.id.creat);

        age1 = v.findViewById(R.id.height);
        result = v.findViewById(R.id.result);
        calc = v.findViewById(R.id.calculate);
        calc.setOnClickListener(this);
        clear = v.findViewById(R.id.clear);
        clear.setOnClickListener(this);

        ibcreat = v.findViewById(R.id.cpkepimgdl);
        ibcreat.setOnClickListener(this);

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


            // The ad is shown before parsing, so it appears even when the inputs turn out invalid.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            try {

                // An empty or non-numeric entry throws NumberFormatException; the toast appears,
                // the method returns and the last result stays on screen.
                creatvalue1 = Double.parseDouble(creat.getText().toString());
                creatvaluef = creatvalue1 / umolflag;
                agevaluef = Double.parseDouble(age1.getText().toString());

            } catch (NumberFormatException nfe) {
                Toast.makeText(getActivity(), "fill all fields", Toast.LENGTH_SHORT).show();
                return;
            }


            // When creatinine/k is at most 1, only the min term differs from 1; above 1, only the
            // max term does, since the other is clamped to 1 and 1 to any power is 1. Example:
            // male with 1.8 gives a ratio of 2, a min term of 1 and a max term of 2^-1.209 ≈
            // 0.433.
            creatmin = Math.min(creatvaluef / k, 1);


            // Creatinine 0 gives pow(0, a) with a negative, which is Infinity, so egfr becomes
            // Infinity and Math.round below clamps it to Long.MAX_VALUE.
            creatminterm = Math.pow(creatmin, a);

            creatmax = Math.max(creatvaluef / k, 1.0d);


            creatmaxterm = Math.pow(creatmax, -1.209);

            // Worked example: male, creatinine 0.9, age 50, race not yes. Both creatinine terms
            // are 1 and 0.993^50 ≈ 0.7038, so egfr ≈ 141 * 0.7038 ≈ 99.23.
            ageterm = Math.pow(0.993, agevaluef);

            egfr = 141 * creatminterm * creatmaxterm * ageterm * blackrace * gender;

            // round to two decimals
            double rounded = Math.round(egfr * 100);

            // Math.round returns a long, and dividing by 100.0 restores the scale, so 99.2334
            // becomes 9923 and then 99.23.
            egfr = rounded / 100.0d;

            resultf = egfr;


            result.setText(String.valueOf(egfr));


        }

        // Only the text fields are emptied; the sex, race and unit settings keep their values for
        // the next calculation.
        if (clear == v) {
            creat.setText("");

            age1.setText("");
            result.setText("");
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
        }

    }
}
