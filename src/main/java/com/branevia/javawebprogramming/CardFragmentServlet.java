/*
 * Builds one swipeable lesson card inside a pager. getInstance stores the card's position in the
 * fragment arguments, and onCreateView combines that position with the module id read from
 * CardFragmentPagerAdapterServlet to pick the lesson texts, the medal state and the click target.
 * Module ids 1 to 5 map to the m7 to m11 string resources and to MainActivity's Moduleseven to
 * Moduleeleven lists. Any other id, or a position a module doesn't handle, leaves a "Card N" card
 * whose button gets no listener here. Medal state comes from MainActivity.SerMedal through a flat
 * index that runs across all modules, and setMedal restyles the card when that value is 1. The
 * button starts one of LessonPage1 to LessonPage4, passing as many page strings as that class
 * takes plus module and card identifiers.
 */
package com.branevia.javawebprogramming;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Each instance shows one card. The views below are looked up once in onCreateView and then filled
 * by the matching module/position branch, and setMedal restyles three of them when the lesson's
 * medal value is 1.
 */
public class CardFragmentServlet extends Fragment {

    /**
     * Kept so callers can reach the card through getCardView. It stays null until onCreateView has
     * inflated the layout.
     */
    private CardView cardView;
    /**
     * Source of both the medal values (SerMedal) and the per-module lesson page strings
     * (Moduleseven to Moduleeleven). onCreateView dereferences it for every id from 1 to 5, so it
     * has to refer to a MainActivity before the view is created.
     */
    MainActivity main;
    /**
     * lessonNumber and description are set only by the module branches. title first gets a "Card
     * N" placeholder that a matching branch then replaces.
     */
    TextView lessonNumber,title,description;
    /**
     * These start with whatever image the layout gives them; setMedal is the only code here that
     * changes it.
     */
    ImageView medal1,medal2;
    /**
     * Gets a click listener only from a matching module/position branch; setMedal also relabels
     * it.
     */
    Button button;
    String uid;

    /**
     * Creates a card fragment for the given position
     * @param position represent the card at this position
     * @return the card fragment for this position
     */
    public static Fragment getInstance(int position) {
        // The position travels in the arguments bundle rather than a field, so the framework hands
        // it back when it recreates the fragment, for example after a configuration change.
        CardFragmentServlet f = new CardFragmentServlet();
        Bundle args = new Bundle();
        // onCreateView reads this key back for every branch choice. For example, getInstance(3)
        // makes only the position==3 block of the current module run.
        args.putInt("position", position);
        f.setArguments(args);
        return f;
    }

    // Fills the card for the current module and position, shows the medal when the lesson
    // is completed and opens the matching lesson page on button click
    @SuppressLint("DefaultLocale")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching here as well would add it twice.
        View view = inflater.inflate(R.layout.item_viewpager, container, false);

        cardView = view.findViewById(R.id.cardView);
        // Reserves shadow space for up to MAX_ELEVATION_FACTOR times the current elevation. On
        // platforms where CardView draws its own shadow, the padding follows this maximum, so any
        // elevation up to that bound fits inside it.
        cardView.setMaxCardElevation(cardView.getCardElevation() * CardAdapter.MAX_ELEVATION_FACTOR);

        lessonNumber = view.findViewById(R.id.lessonNumber);
        title = view.findViewById(R.id.lessonTitle);
        description = view.findViewById(R.id.lessonDescription);
        button = view.findViewById(R.id.lessonButton);
        medal1 = view.findViewById(R.id.image_medal1);
        medal2 = view.findViewById(R.id.image_medal2);

        // String.format without a Locale uses the device default locale, which the DefaultLocale
        // suppression accepts. Position 2 gives "Card 2".
        title.setText(String.format("Card %d", getArguments().getInt("position")));

        // Read once per view creation from a static accessor. A card's content therefore follows
        // the module id that is current when it is inflated, and it does not change until the view
        // is built again.
        int id = CardFragmentPagerAdapterServlet.getModuleId();
        // This "Card N" text is what stays as the title when id is outside 1 to 5 or the position
        // has no block in that module. For example, id 5 with position 4 keeps "Card 4", since
        // module 5 only handles positions 0 to 3.
        title.setText(String.format("Card %d", getArguments().getInt("position")));
        // The module and position tests are separate ifs, not else-if chains. Because id and
        // position each equal only one value, at most one block runs per card. Module 1 handles
        // positions 0 to 5, takes its texts from the m7 strings and its pages from Moduleseven.
        if(id == 1){
            // Positions are 0-based as passed to getInstance. The "card" extra below is the same
            // position plus one.
            if(getArguments().getInt("position")==0){
                // Modules with six positions (ids 1 and 4) use the lessonN_6 labels, those with
                // five (ids 2 and 3) use lessonN_5, and module 5 with four positions uses
                // lessonN_4.
                lessonNumber.setText(getString(R.string.lesson1_6));
                title.setText(getString(R.string.m7l1c1));
                description.setText(getString(R.string.m7l1dec));
                // SerMedal takes one flat index across all modules: module 1 uses 0 to 5, module 2
                // uses 6 to 10, module 3 uses 11 to 15, module 4 uses 16 to 21 and module 5 uses
                // 22 to 25. The index is the module's offset plus the position; for example,
                // module 3 position 2 gives 11 + 2 = 13.
                if(main.SerMedal(0)== 1){
                    // Runs after the texts are set, so the medal styling is applied on top of this
                    // card's content. Any SerMedal value other than 1 keeps the layout's default
                    // images and button text.
                    setMedal();
                }
                // The listener reads the Moduleseven values at click time, not when the card is
                // built, so strings that reach MainActivity after inflation are still picked up.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The page class matches the number of page extras sent. LessonPage4 gets
                        // pagelink, two, three and four; LessonPage3 stops at three; LessonPage2
                        // stops at two; LessonPage1 gets only pagelink.
                        Intent intent = new Intent(getActivity(), LessonPage4.class);
                        // Element 0 of the module's list is the readiness test for every card in
                        // that module. While it is empty the click starts nothing, even for cards
                        // that read later elements.
                        if(!main.Moduleseven(0).isEmpty()){
                            // All module 1 cards open LessonPage4, so each takes four consecutive
                            // entries starting at 4 × position. Position 0 reads 0 to 3 and
                            // position 5 reads 20 to 23.
                            intent.putExtra("pagelink", main.Moduleseven(0));
                            intent.putExtra("two", main.Moduleseven(1));
                            intent.putExtra("three", main.Moduleseven(2));
                            intent.putExtra("four", main.Moduleseven(3));
                            // Names the list the pages came from, matching the Moduleseven calls
                            // above. Every card of a module sends the same value.
                            intent.putExtra("firebase","moduleseven");
                            // The 1-based card number within the module. globalcardid counts
                            // across modules and equals the SerMedal index plus one; for this
                            // card, index 0 gives "1".
                            intent.putExtra("card", "1");
                            intent.putExtra("globalcardid","1");
                            // These two values are the same for every card in this fragment,
                            // whatever the module.
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            if(getArguments().getInt("position")==1){
                lessonNumber.setText(getString(R.string.lesson2_6));
                title.setText(getString(R.string.m7l2c1));
                description.setText(getString(R.string.m7l2dec));
                if(main.SerMedal(1)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LessonPage4.class);
                        if(!main.Moduleseven(0).isEmpty()){
                            // Position 1 starts at 4 × 1 = 4, so it reads entries 4 to 7.
                            intent.putExtra("pagelink", main.Moduleseven(4));
                            intent.putExtra("two", main.Moduleseven(5));
                            intent.putExtra("three", main.Moduleseven(6));
                            intent.putExtra("four", main.Moduleseven(7));
                            intent.putExtra("firebase","moduleseven");
                            intent.putExtra("card", "2");
                            intent.putExtra("globalcardid","2");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            if(getArguments().getInt("position")==2){
                lessonNumber.setText(getString(R.string.lesson3_6));
                title.setText(getString(R.string.m7l3c1));
                description.setText(getString(R.string.m7l3dec));
                if(main.SerMedal(2)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LessonPage4.class);
                        if(!main.Moduleseven(0).isEmpty()){
                            intent.putExtra("pagelink", main.Moduleseven(8));
                            intent.putExtra("two", main.Moduleseven(9));
                            intent.putExtra("three", main.Moduleseven(10));
                            intent.putExtra("four", main.Moduleseven(11));
                            intent.putExtra("firebase","moduleseven");
                            intent.putExtra("card", "3");
                            intent.putExtra("globalcardid","3");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            // Position 3 reads entries 12 to 15 and uses medal index 3.
            if(getArguments().getInt("position")==3){
                lessonNumber.setText(getString(R.string.lesson4_6));
                title.setText(getString(R.string.m7l4c1));
                description.setText(getString(R.string.m7l4dec));
                if(main.SerMedal(3)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LessonPage4.class);
                        if(!main.Moduleseven(0).isEmpty()){
                            intent.putExtra("pagelink", main.Moduleseven(12));
                            intent.putExtra("two", main.Moduleseven(13));
                            intent.putExtra("three", main.Moduleseven(14));
                            intent.putExtra("four", main.Moduleseven(15));
                            intent.putExtra("firebase","moduleseven");
                            intent.putExtra("card", "4");
                            intent.putExtra("globalcardid","4");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            if(getArguments().getInt("position")==4){
                lessonNumber.setText(getString(R.string.lesson5_6));
                title.setText(getString(R.string.m7l5c1));
                description.setText(getString(R.string.m7l5dec));
                if(main.SerMedal(4)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LessonPage4.class);
                        if(!main.Moduleseven(0).isEmpty()){
                            intent.putExtra("pagelink", main.Moduleseven(16));
                            intent.putExtra("two", main.Moduleseven(17));
                            intent.putExtra("three", main.Moduleseven(18));
                            intent.putExtra("four", main.Moduleseven(19));
                            intent.putExtra("firebase","moduleseven");
                            intent.putExtra("card", "5");
                            intent.putExtra("globalcardid","5");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            // The last module 1 card. SerMedal(5) and globalcardid "6" close the first block of
            // the flat numbering, so module 2 continues at 6.
            if(getArguments().getInt("position")==5){
                lessonNumber.setText(getString(R.string.lesson6_6));
                title.setText(getString(R.string.m7l6c1));
                description.setText(getString(R.string.m7l6dec));
                if(main.SerMedal(5)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LessonPage4.class);
                        if(!main.Moduleseven(0).isEmpty()){
                            intent.putExtra("pagelink", main.Moduleseven(20));
                            intent.putExtra("two", main.Moduleseven(21));
                            intent.putExtra("three", main.Moduleseven(22));
                            intent.putExtra("four", main.Moduleseven(23));
                            intent.putExtra("firebase","moduleseven");
                            intent.putExtra("card", "6");
                            intent.putExtra("globalcardid","6");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
        }
        // Module 2 (m8 strings, Moduleeight) mixes page classes, so its list offsets are not a
        // fixed stride. They are 0, 1, 5, 8 and 11, each the running total of pages used by
        // earlier cards (1, then 4, 3, 3).
        if(id == 2){
            if(getArguments().getInt("position")==0){
                lessonNumber.setText(getString(R.string.lesson1_5));
                title.setText(getString(R.string.m8l1c1));
                description.setText(getString(R.string.m8l1dec));
                // Module 2 starts the flat medal index at 6 because module 1 used 0 to 5. Position
                // 0 gives 6 and position 4 gives 10.
                if(main.SerMedal(6)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A single-page card: it sends only pagelink, so it uses one list entry
                        // and the next card starts at index 1.
                        Intent intent = new Intent(getActivity(), LessonPage1.class);
                        if(!main.Moduleeight(0).isEmpty()){
                            intent.putExtra("pagelink", main.Moduleeight(0));
                            intent.putExtra("firebase","moduleeight");
                            intent.putExtra("card", "1");
                            // Continues from module 1: SerMedal index 6 plus one gives "7".
                            intent.putExtra("globalcardid","7");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            if(getArguments().getInt("position")==1){
                lessonNumber.setText(getString(R.string.lesson2_5));
                title.setText(getString(R.string.m8l2c1));
                description.setText(getString(R.string.m8l2dec));
                if(main.SerMedal(7)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LessonPage4.class);
                        if(!main.Moduleeight(0).isEmpty()){
                            // Four entries after card 1's single one, so it reads indices 1 to 4.
                            intent.putExtra("pagelink", main.Moduleeight(1));
                            intent.putExtra("two", main.Moduleeight(2));
                            intent.putExtra("three", main.Moduleeight(3));
                            intent.putExtra("four", main.Moduleeight(4));
                            intent.putExtra("firebase","moduleeight");
                            intent.putExtra("card", "2");
                            intent.putExtra("globalcardid","8");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            if(getArguments().getInt("position")==2){
                lessonNumber.setText(getString(R.string.lesson3_5));
                title.setText(getString(R.string.m8l3c1));
                description.setText(getString(R.string.m8l3dec));
                if(main.SerMedal(8)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A three-page card whose offset is 1 + 4 = 5 from the two earlier cards,
                        // so it reads 5 to 7.
                        Intent intent = new Intent(getActivity(), LessonPage3.class);
                        if(!main.Moduleeight(0).isEmpty()){
                            intent.putExtra("pagelink", main.Moduleeight(5));
                            intent.putExtra("two", main.Moduleeight(6));
                            intent.putExtra("three", main.Moduleeight(7));
                            intent.putExtra("firebase","moduleeight");
                            intent.putExtra("card", "3");
                            intent.putExtra("globalcardid","9");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            if(getArguments().getInt("position")==3){
                lessonNumber.setText(getString(R.string.lesson4_5));
                title.setText(getString(R.string.m8l4c1));
                description.setText(getString(R.string.m8l4dec));
                if(main.SerMedal(9)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LessonPage3.class);
                        if(!main.Moduleeight(0).isEmpty()){
                            // Follows the three pages at 5 to 7, so it reads 8 to 10.
                            intent.putExtra("pagelink", main.Moduleeight(8));
                            intent.putExtra("two", main.Moduleeight(9));
                            intent.putExtra("three", main.Moduleeight(10));
                            intent.putExtra("firebase","moduleeight");
                            intent.putExtra("card", "4");
                            intent.putExtra("globalcardid","10");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            if(getArguments().getInt("position")==4){
                lessonNumber.setText(getString(R.string.lesson5_5));
                title.setText(getString(R.string.m8l5c1));
                description.setText(getString(R.string.m8l5dec));
                if(main.SerMedal(10)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LessonPage1.class);
                        if(!main.Moduleeight(0).isEmpty()){
                            // A single entry right after index 10. Module 2 therefore reads list
                            // indices 0 to 11 and uses medal indices 6 to 10.
                            intent.putExtra("pagelink", main.Moduleeight(11));
                            intent.putExtra("firebase","moduleeight");
                            intent.putExtra("card", "5");
                            intent.putExtra("globalcardid","11");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });

            }

        }
        // Module 3 (m9 strings, Modulenine) has five positions with list offsets 0, 2, 6, 10 and
        // 14, each the running total of pages used by earlier cards (2, then 4, 4, 4).
        if(id == 3){
            if(getArguments().getInt("position")==0){
                lessonNumber.setText(getString(R.string.lesson1_5));
                title.setText(getString(R.string.m9l1c1));
                description.setText(getString(R.string.m9l1dec));
                // The flat medal index 11 is 6 plus the five module 2 cards; globalcardid below is
                // "12".
                if(main.SerMedal(11)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A two-page card at offset 0, so it reads entries 0 and 1, and the next
                        // card starts at 2.
                        Intent intent = new Intent(getActivity(), LessonPage2.class);
                        if(!main.Modulenine(0).isEmpty()){
                            intent.putExtra("pagelink", main.Modulenine(0));
                            intent.putExtra("two", main.Modulenine(1));
                            intent.putExtra("firebase","modulenine");
                            intent.putExtra("card", "1");
                            intent.putExtra("globalcardid","12");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            if(getArguments().getInt("position")==1){
                lessonNumber.setText(getString(R.string.lesson2_5));
                title.setText(getString(R.string.m9l2c1));
                description.setText(getString(R.string.m9l2dec));
                if(main.SerMedal(12)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LessonPage4.class);
                        if(!main.Modulenine(0).isEmpty()){
                            intent.putExtra("pagelink", main.Modulenine(2));
                            intent.putExtra("two", main.Modulenine(3));
                            intent.putExtra("three", main.Modulenine(4));
                            intent.putExtra("four", main.Modulenine(5));
                            intent.putExtra("firebase","modulenine");
                            intent.putExtra("card", "2");
                            intent.putExtra("globalcardid","13");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            // The offset 6 follows from the two-page first card and the four-page second card (2 +
            // 4).
            if(getArguments().getInt("position")==2){
                lessonNumber.setText(getString(R.string.lesson3_5));
                title.setText(getString(R.string.m9l3c1));
                description.setText(getString(R.string.m9l3dec));
                if(main.SerMedal(13)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LessonPage4.class);
                        if(!main.Modulenine(0).isEmpty()){
                            intent.putExtra("pagelink", main.Modulenine(6));
                            intent.putExtra("two", main.Modulenine(7));
                            intent.putExtra("three", main.Modulenine(8));
                            intent.putExtra("four", main.Modulenine(9));
                            intent.putExtra("firebase","modulenine");
                            intent.putExtra("card", "3");
                            intent.putExtra("globalcardid","14");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            // Reads 10 to 13, right after position 2's entries 6 to 9.
            if(getArguments().getInt("position")==3){
                lessonNumber.setText(getString(R.string.lesson4_5));
                title.setText(getString(R.string.m9l4c1));
                description.setText(getString(R.string.m9l4dec));
                if(main.SerMedal(14)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LessonPage4.class);
                        if(!main.Modulenine(0).isEmpty()){
                            intent.putExtra("pagelink", main.Modulenine(10));
                            intent.putExtra("two", main.Modulenine(11));
                            intent.putExtra("three", main.Modulenine(12));
                            intent.putExtra("four", main.Modulenine(13));
                            intent.putExtra("firebase","modulenine");
                            intent.putExtra("card", "4");
                            intent.putExtra("globalcardid","15");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            if(getArguments().getInt("position")==4){
                lessonNumber.setText(getString(R.string.lesson5_5));
                title.setText(getString(R.string.m9l5c1));
                description.setText(getString(R.string.m9l5dec));
                if(main.SerMedal(15)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Three pages after the four-page cards, at 14 to 16; these are the last
                        // entries this module reads.
                        Intent intent = new Intent(getActivity(), LessonPage3.class);
                        if(!main.Modulenine(0).isEmpty()){
                            intent.putExtra("pagelink", main.Modulenine(14));
                            intent.putExtra("two", main.Modulenine(15));
                            intent.putExtra("three", main.Modulenine(16));
                            intent.putExtra("firebase","modulenine");
                            intent.putExtra("card", "5");
                            intent.putExtra("globalcardid","16");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }

        }
        // Module 4 (m10 strings, Moduleten) has six positions with list offsets 0, 4, 6, 8, 9 and
        // 13, and medal indices 16 to 21.
        if(id == 4){
            if(getArguments().getInt("position")==0){
                lessonNumber.setText(getString(R.string.lesson1_6));
                title.setText(getString(R.string.m10l1c1));
                description.setText(getString(R.string.m10l1dec));
                // 16 is 11 plus the five module 3 cards.
                if(main.SerMedal(16)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LessonPage4.class);
                        if(!main.Moduleten(0).isEmpty()){
                            intent.putExtra("pagelink", main.Moduleten(0));
                            intent.putExtra("two", main.Moduleten(1));
                            intent.putExtra("three", main.Moduleten(2));
                            intent.putExtra("four", main.Moduleten(3));
                            intent.putExtra("firebase","moduleten");
                            intent.putExtra("card", "1");
                            intent.putExtra("globalcardid","17");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            // Positions 1 and 2 both open LessonPage2, each taking two entries.
            if(getArguments().getInt("position")==1){
                lessonNumber.setText(getString(R.string.lesson2_6));
                title.setText(getString(R.string.m10l2c1));
                description.setText(getString(R.string.m10l2dec));
                if(main.SerMedal(17)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A two-page card at offset 4, right after card 1's entries 0 to 3.
                        Intent intent = new Intent(getActivity(), LessonPage2.class);
                        if(!main.Moduleten(0).isEmpty()){
                            intent.putExtra("pagelink", main.Moduleten(4));
                            intent.putExtra("two", main.Moduleten(5));
                            intent.putExtra("firebase","moduleten");
                            intent.putExtra("card", "2");
                            intent.putExtra("globalcardid","18");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            if(getArguments().getInt("position")==2){
                lessonNumber.setText(getString(R.string.lesson3_6));
                title.setText(getString(R.string.m10l3c1));
                description.setText(getString(R.string.m10l3dec));
                if(main.SerMedal(18)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LessonPage2.class);
                        if(!main.Moduleten(0).isEmpty()){
                            intent.putExtra("pagelink", main.Moduleten(6));
                            intent.putExtra("two", main.Moduleten(7));
                            intent.putExtra("firebase","moduleten");
                            intent.putExtra("card", "3");
                            intent.putExtra("globalcardid","19");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            if(getArguments().getInt("position")==3){
                lessonNumber.setText(getString(R.string.lesson4_6));
                title.setText(getString(R.string.m10l4c1));
                description.setText(getString(R.string.m10l4dec));
                if(main.SerMedal(19)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A single page at index 8, after the two two-page cards at 4–5 and 6–7.
                        Intent intent = new Intent(getActivity(), LessonPage1.class);
                        if(!main.Moduleten(0).isEmpty()){
                            intent.putExtra("pagelink", main.Moduleten(8));
                            intent.putExtra("firebase","moduleten");
                            intent.putExtra("card", "4");
                            intent.putExtra("globalcardid","20");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            // Reads 9 to 12, right after the single page at 8.
            if(getArguments().getInt("position")==4){
                lessonNumber.setText(getString(R.string.lesson5_6));
                title.setText(getString(R.string.m10l5c1));
                description.setText(getString(R.string.m10l5dec));
                if(main.SerMedal(20)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LessonPage4.class);
                        if(!main.Moduleten(0).isEmpty()){
                            intent.putExtra("pagelink", main.Moduleten(9));
                            intent.putExtra("two", main.Moduleten(10));
                            intent.putExtra("three", main.Moduleten(11));
                            intent.putExtra("four", main.Moduleten(12));
                            intent.putExtra("firebase","moduleten");
                            intent.putExtra("card", "5");
                            intent.putExtra("globalcardid","21");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            if(getArguments().getInt("position")==5){
                lessonNumber.setText(getString(R.string.lesson6_6));
                title.setText(getString(R.string.m10l6c1));
                description.setText(getString(R.string.m10l6dec));
                if(main.SerMedal(21)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LessonPage4.class);
                        if(!main.Moduleten(0).isEmpty()){
                            // The final module 4 card reads 13 to 16. Its medal index 21 and
                            // globalcardid "22" are one apart, as in every card.
                            intent.putExtra("pagelink", main.Moduleten(13));
                            intent.putExtra("two", main.Moduleten(14));
                            intent.putExtra("three", main.Moduleten(15));
                            intent.putExtra("four", main.Moduleten(16));
                            intent.putExtra("firebase","moduleten");
                            intent.putExtra("card", "6");
                            intent.putExtra("globalcardid","22");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
        }
        // Module 5 (m11 strings, Moduleeleven) has four positions and uses the lessonN_4 labels.
        // Its list offsets are 0, 1, 3 and 7, and its medal indices are 22 to 25.
        if(id == 5){
            if(getArguments().getInt("position")==0){
                lessonNumber.setText(getString(R.string.lesson1_4));
                title.setText(getString(R.string.m11l1c1));
                description.setText(getString(R.string.m11l1dec));
                // 22 is 16 plus the six module 4 cards.
                if(main.SerMedal(22)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A single-page card, so position 1 starts at list index 1.
                        Intent intent = new Intent(getActivity(), LessonPage1.class);
                        if(!main.Moduleeleven(0).isEmpty()){
                            intent.putExtra("pagelink", main.Moduleeleven(0));
                            intent.putExtra("firebase","moduleeleven");
                            intent.putExtra("card", "1");
                            intent.putExtra("globalcardid","23");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            // Two pages at indices 1 and 2, after card 1's single entry.
            if(getArguments().getInt("position")==1){
                lessonNumber.setText(getString(R.string.lesson2_4));
                title.setText(getString(R.string.m11l2c1));
                description.setText(getString(R.string.m11l2dec));
                if(main.SerMedal(23)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LessonPage2.class);
                        if(!main.Moduleeleven(0).isEmpty()){
                            intent.putExtra("pagelink", main.Moduleeleven(1));
                            intent.putExtra("two", main.Moduleeleven(2));
                            intent.putExtra("firebase","moduleeleven");
                            intent.putExtra("card", "2");
                            intent.putExtra("globalcardid","24");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            if(getArguments().getInt("position")==2){
                lessonNumber.setText(getString(R.string.lesson3_4));
                title.setText(getString(R.string.m11l3c1));
                description.setText(getString(R.string.m11l3dec));
                if(main.SerMedal(24)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), LessonPage4.class);
                        if(!main.Moduleeleven(0).isEmpty()){
                            // Four pages after 1 + 2 entries, so it reads indices 3 to 6.
                            intent.putExtra("pagelink", main.Moduleeleven(3));
                            intent.putExtra("two", main.Moduleeleven(4));
                            intent.putExtra("three", main.Moduleeleven(5));
                            intent.putExtra("four", main.Moduleeleven(6));
                            intent.putExtra("firebase","moduleeleven");
                            intent.putExtra("card", "3");
                            intent.putExtra("globalcardid","25");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }
            if(getArguments().getInt("position")==3){
                lessonNumber.setText(getString(R.string.lesson4_4));
                title.setText(getString(R.string.m11l4c1));
                description.setText(getString(R.string.m11l4dec));
                if(main.SerMedal(25)== 1){
                    setMedal();
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The last card of the last module. It reads 7 and 8, and its medal index
                        // 25 and globalcardid "26" are the highest in the file.
                        Intent intent = new Intent(getActivity(), LessonPage2.class);
                        if(!main.Moduleeleven(0).isEmpty()){
                            intent.putExtra("pagelink", main.Moduleeleven(7));
                            intent.putExtra("two", main.Moduleeleven(8));
                            intent.putExtra("firebase","moduleeleven");
                            intent.putExtra("card", "4");
                            intent.putExtra("globalcardid","26");
                            intent.putExtra("topicname","learnservlet");
                            intent.putExtra("topictotal","totalservlet");
                            startActivity(intent);
                        }
                    }
                });
            }

        }
        // Returned whether or not a branch matched. An unmatched card keeps the placeholder title
        // and the layout's defaults.
        return view;
    }

    /**
     * Marks the card as completed; called when the lesson's medal value is 1
     */
    public void setMedal() {
        //show the medal images on the card
        medal1.setImageResource(R.drawable.medal);
        // Relies on medal1, medal2 and button having been looked up, which onCreateView does
        // before any branch calls this. Both medal views get the same drawable.
        medal2.setImageResource(R.drawable.medal);
        // Changes only the label. The click listener set in onCreateView stays, so a completed
        // card opens the same lesson pages again.
        button.setText("Read Again");
    }

    /**
     * Returns null when called before onCreateView, since the field is only assigned there.
     */
    public CardView getCardView() {
        return cardView;
    }
    @Override
    public void onResume() {
        // Adds nothing to the base lifecycle. Card content is set only in onCreateView, so
        // resuming does not refresh the medal or the texts.
        super.onResume();
    }
}
