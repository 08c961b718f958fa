/*
 * Renders one page of a walkthrough. The "position" argument selects which of five slides becomes
 * visible. Slide images are set in code, and the terms and privacy phrases inside the consent
 * sentence become tappable links that open web pages built from IMAGE_URL.
 */
package com.privotia.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.privotia.R;
import com.privotia.databinding.FragmentWalkThroughBinding;
import com.privotia.utils.AppConstants;
import com.privotia.utils.CommonUtils;

public class WalkThroughFragment extends Fragment {

    FragmentWalkThroughBinding walkThroughBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_walk_through, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        walkThroughBinding = FragmentWalkThroughBinding.bind(view);
        CommonUtils.recordScreen(getActivity(), getClass().getSimpleName());

        // Positions 0 to 4 each reveal one slide; a missing or other position reveals none, so the
        // layout's default visibility applies.
        if (getArguments() != null && getArguments().containsKey("position")) {
            int position = getArguments().getInt("position");

            if (position == 0) {
                walkThroughBinding.slide1.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                walkThroughBinding.slide2.setVisibility(View.VISIBLE);
            } else if (position == 2) {
                walkThroughBinding.slide3.setVisibility(View.VISIBLE);
            } else if (position == 3) {
                walkThroughBinding.slide4.setVisibility(View.VISIBLE);
            } else if (position == 4) {
                walkThroughBinding.slide5.setVisibility(View.VISIBLE);
            }
        }
        // Every slide's images are set whatever the position, including those on slides that stay
        // hidden.
        walkThroughBinding.applogo.setImageResource(R.drawable.app_logo);
        walkThroughBinding.screen1.setImageResource(R.drawable.app_screen_1);
        walkThroughBinding.screen2.setImageResource(R.drawable.app_screen_2);
        walkThroughBinding.screen3.setImageResource(R.drawable.app_screen_3);
        walkThroughBinding.walkapplogo.setImageResource(R.drawable.walk_app_logo);

        String termText = getString(R.string.t_and_c);
        String privacyPolicy = getString(R.string.privacy_policy);
        String termsPolicy = getString(R.string.by_using_the_app_you_agree_to_out_t_s_and_privacy_policy);

        // Span ranges come from finding each phrase inside the full sentence, so the sentence
        // resource must contain both phrases exactly, in every translation. For example, if
        // termText starts at index 30 and has 3 characters, its span covers 30 to 33.
        int termStart = termsPolicy.indexOf(termText);
        int privacyStart = termsPolicy.indexOf(privacyPolicy);
        SpannableString sp = new SpannableString(termsPolicy);

        ClickableSpan termClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CommonUtils
                        .openWebIntent(getActivity(), AppConstants.IMAGE_URL + "pages/2/terms-of-service");
            }
        };

        ClickableSpan privacyPolicyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CommonUtils.openWebIntent(getActivity(), AppConstants.IMAGE_URL + "pages/1/privacy-policy");
            }
        };

        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of a phrase is not pulled
        // into the link.
        sp.setSpan(termClick, termStart, termStart + termText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(privacyPolicyClick, privacyStart, privacyStart + privacyPolicy.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        walkThroughBinding.txtPolicy.setLinkTextColor(ContextCompat.getColor(getActivity(), android.R.color.black));
        // A transparent highlight stops the link text from showing a coloured background while
        // tapped.
        walkThroughBinding.txtPolicy.setHighlightColor(Color.TRANSPARENT);
        walkThroughBinding.txtPolicy.setText(sp);
        // Without LinkMovementMethod the spans would still be drawn but the ClickableSpan onClick
        // handlers would never receive taps.
        walkThroughBinding.txtPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
