/*
 * Hosts a creatinine clearance calculator screen. onCreateView inflates the layout, starts an
 * interstitial ad load and wires a sex radio group and the buttons; onClick then does all the
 * work. The unit buttons flip divisor fields (umolflag, ibsflag) that the calculate branch reads
 * later, and the sex listener sets the gender factor the same way, so each input is read from
 * fields at tap time rather than passed along. Calculate parses three text fields, applies the
 * formula and shows the truncated integer, while clear empties the fields. Both calculate and
 * clear show the interstitial only if its asynchronous load has already completed.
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

public class CalcuCock extends Fragment implements View.OnClickListener {
    /**
     * Null until the load callback delivers an ad, and set back to null when loading fails; every
     * show call checks it first.
     */
    private InterstitialAd mInterstitialAd;
    EditText age1;
    double agevaluef;
    Button calc;
    Button clear;
    EditText creat;
    double creatvalue1;
    double creatvaluef;
    ImageButton ibcreat;
    ImageButton ibmass;
    double ageterm;
    double denominator;
    double numerator;
    double clearance;
    EditText mass;
    double massvalue1;
    double massvaluef;
    /**
     * Divisor applied to the entered creatinine: 1.0 by default and 88.4 while the creatinine
     * button shows the umoll drawable, so 88.4 entered in that mode becomes 1.0.
     */
    double umolflag = 1.0d;
    /**
     * Divisor applied to the entered weight: 2.2 while the weight button shows the ibs drawable,
     * so 154 entered becomes 70.0; otherwise 1.0.
     */
    double ibsflag = 1.0d;
    RadioGroup radioGroup;
    TextView result;
    /**
     * True while the creatinine divisor is 1.0. Each tap on that button flips it together with the
     * drawable and the divisor, and massflag does the same for weight.
     */
    Boolean flag = true;
    Boolean massflag = true;
    /**
     * Sex multiplier in the numerator; stays 1.0 until the radio group reports a check on the
     * female button, which sets 0.85.
     */
    double gender = 1.0d;
    int resultf;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.cockcroftactivity, container, false);


        AdRequest adRequest = new AdRequest.Builder().build();
       // The load runs asynchronously, so a calculate or clear tap before onAdLoaded fires just
       // logs and skips the ad.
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

        // The listener fires only on a change, so whatever button the layout checks initially does
        // not by itself set gender.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.male) {

                    gender = 1.0d;

                } else if (checkedId == R.id.female) {
                    gender = 0.85;

                }

            }

        });

        ibcreat = v.findViewById(R.id.cockmgdl);
        ibcreat.setOnClickListener(this);
        ibmass = v.findViewById(R.id.cockkg);
        ibmass.setOnClickListener(this);
        clear = v.findViewById(R.id.clear);
        clear.setOnClickListener(this);
        creat = v.findViewById(R.id.creat);
        mass = v.findViewById(R.id.INR);
        age1 = v.findViewById(R.id.height);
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

        // This test is not chained to the creatinine test with else, but the View comparisons are
        // exclusive, so only one branch acts per tap; calculate is reached only through this if's
        // else.
        if (ibmass == v) {

            if (massflag) {
                ibmass.setBackgroundResource(R.drawable.ibs);
                ibsflag = 2.2d;
                massflag = false;
            } else {
                ibmass.setBackgroundResource(R.drawable.kg);
                ibsflag = 1.0d;
                massflag = true;

            }

        } else if (calc == v) {


            // The ad is shown before the inputs are parsed, so it appears even when parsing fails
            // below.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            try {

                // An empty or non-numeric field makes parseDouble throw NumberFormatException; the
                // toast shows, nothing is recomputed and the previous result stays on screen.
                creatvalue1 = Double.parseDouble(creat.getText().toString());
                creatvaluef = creatvalue1 / umolflag;

                agevaluef = Double.parseDouble(age1.getText().toString());

                massvalue1 = Double.parseDouble(mass.getText().toString());
                massvaluef = massvalue1 / ibsflag;

            } catch (NumberFormatException nfe) {
                Toast.makeText(getActivity(), "fill all fields", Toast.LENGTH_SHORT).show();
                return;
            }


            // Cockcroft-Gault: (140 - age) * weight * sex factor / (72 * creatinine)
            ageterm = 140 - agevaluef;

            // A creatinine of 0 makes the denominator 0, so clearance becomes Infinity, or NaN
            // when the age term is also 0. The int cast turns these into Integer.MAX_VALUE and 0.
            denominator = creatvaluef * 72;

            numerator = ageterm * massvaluef * gender;

            clearance = numerator / denominator;

            // Worked example: age 60, 72 kg and creatinine 1.0 in the default units, female, gives
            // 80 * 72 * 0.85 / 72 = 68.0, shown as 68. The cast truncates toward zero, so 68.9
            // would also show 68.
            resultf = (int) clearance;

            result.setText(String.valueOf(resultf));


        }

        // Clears only the text fields; the unit toggles and the sex factor keep their current
        // values.
        if (clear == v) {
            creat.setText("");
            age1.setText("");
            result.setText("");
            mass.setText("");
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
        }

    }
}
