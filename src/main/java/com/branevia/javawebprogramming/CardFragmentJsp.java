/*
 * Builds one lesson card of the JSP course pager. getInstance stores the card's zero-based
 * position in the fragment arguments, and onCreateView pairs that position with the module number
 * held statically by CardFragmentPagerAdapterJsp to pick one of 25 fixed cards spread over six
 * modules. The chosen card sets its lesson number, title and description strings, and switches to
 * the medal look through setMedal when main.Medal reports 1 for that card. Its button starts one
 * of four lesson activities. The activity gets a slice of that module's link list from main, plus
 * keys for the module, the card within it and its course-wide id.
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

// One lesson card of the JSP course; the module comes from the pager adapter,
// the lesson from the "position" argument.
public class CardFragmentJsp extends Fragment {

    /**
     * Bound in onCreateView, so getCardView returns null until the view has been created.
     */
    private CardView cardView;
    /**
     * These view fields are filled by onCreateView and then read by setMedal and the click
     * branches, so none of them holds a view before the first onCreateView.
     */
    TextView lessonNumber;
    TextView title;
    TextView description;
    Button button;
    String uid;
    /**
     * Supplies both the medal state (Medal, by course-wide card index) and the per-module link
     * lists (Moduleone through Modulesix) that every card branch and click listener reads.
     */
    MainActivity main;
    /**
     * Both images are swapped together by setMedal, which needs them bound first.
     */
    ImageView medal1, medal2;


    /**
     * Builds a card whose arguments carry the zero-based "position" key that onCreateView reads.
     * onCreateView calls getArguments() with no null check, so cards are expected to come from
     * here. For example, getInstance(2) yields the third lesson of whichever module is current
     * when the view is created.
     */
    public static Fragment getInstance(int position){
        CardFragmentJsp fragment = new CardFragmentJsp();
        Bundle args=new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The lint suppression covers the String.format calls below, which format the placeholder
     * title with the device's default locale.
     */
    @SuppressLint("DefaultLocale")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // attachToRoot is false because the returned view is handed back to the fragment
        // machinery, which adds it to the container itself.
        View view=inflater.inflate(R.layout.item_viewpager, container, false);

        cardView=view.findViewById(R.id.cardView);
        // The maximum elevation is derived from the card's own elevation times the adapter factor,
        // so raising the elevation later by up to that multiple stays within the card's set
        // maximum.
        cardView.setMaxCardElevation(cardView.getCardElevation() * CardAdapter.MAX_ELEVATION_FACTOR);




        // All views must be bound before any branch below runs, because the branches and setMedal
        // write to them right away.
        lessonNumber = view.findViewById(R.id.lessonNumber);
        title = view.findViewById(R.id.lessonTitle);
        description = view.findViewById(R.id.lessonDescription);
        button = view.findViewById(R.id.lessonButton);
        medal1 = view.findViewById(R.id.image_medal1);
        medal2 = view.findViewById(R.id.image_medal2);
        // Placeholder title "Card n" from the position, e.g. position 2 gives "Card 2". It stays
        // visible only when no module and position branch below matches, as with module 6 and
        // position 3, or a module id outside 1 to 6.
        title.setText(String.format("Card %d", getArguments().getInt("position")));



        // The module comes from static state on the pager adapter, read when the view is built
        // rather than when the fragment is created. So every card inflated after the module
        // changes shows the new module's lesson.
        int moduleId = CardFragmentPagerAdapterJsp.getModuleId();
        title.setText(String.format("Card %d", getArguments().getInt("position")));

//Module One Card
        if(moduleId == 1){
            // Module one has five cards, positions 0 to 4. Their medal indices run 0 to 4 and
            // their globalcardid values run "1" to "5", each id being the medal index plus one.
            if(getArguments().getInt("position")== 0){
                //Set Text for Components
                lessonNumber.setText(getString(R.string.lesson1_5));
                title.setText(getString(R.string.m1l1c1));
                description.setText(getString(R.string.m1l1c1dec));

                // Medal takes a course-wide card index rather than the position, so each module's
                // indices continue where the previous module's stopped.
                if( main.Medal(0) == 1){
                    setMedal();
                }


                // The listener reads main's lists when clicked, not when the card is built, so
                // links loaded after the card appears are still used.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        // LessonPage3 receives three links, "pagelink", "two" and "three", which
                        // here are entries 0 to 2 of module one's list.
                        Intent i2= new Intent(getActivity(), LessonPage3.class);
                        // Only entry 0 is tested. While it is empty the click does nothing and no
                        // activity starts; the other entries are read without their own check.
                        if ( !main.Moduleone(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Moduleone(0));
                            i2.putExtra("two", main.Moduleone(1));
                            i2.putExtra("three", main.Moduleone(2));
                            // The fixed keys name the module list ("moduleone"), the one-based
                            // card within the module, the course-wide card id and the topic
                            // strings. The same set of keys is sent by every card below.
                            i2.putExtra("firebase", "moduleone");
                            i2.putExtra("card", "1");
                            i2.putExtra("globalcardid", "1");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }



                    }
                });

            }
            // The second card continues module one's list at entry 3. It passes entries 3 and 4 to
            // LessonPage2, which takes two links.
            if(getArguments().getInt("position")== 1){

                lessonNumber.setText(getString(R.string.lesson2_5));
                title.setText(getString(R.string.m1l2c1));
                description.setText(getString(R.string.m1l2c1dec));

                if( main.Medal(1) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage2.class);
                        // The guard still checks entry 0 of the list even though this card reads
                        // entries 3 and 4.
                        if ( !main.Moduleone(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Moduleone(3));
                            i2.putExtra("two", main.Moduleone(4));
                            i2.putExtra("firebase", "moduleone");
                            i2.putExtra("card", "2");
                            i2.putExtra("globalcardid", "2");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }

                    }
                });
            }

            // The third card hands entries 5 to 8 to LessonPage4, which takes four links:
            // "pagelink", "two", "three" and "four".
            if(getArguments().getInt("position")== 2){
                lessonNumber.setText(getString(R.string.lesson3_5));
                title.setText(getString(R.string.m1l3c1));
                description.setText(getString(R.string.m1l3c1dec));

                if( main.Medal(2) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage4.class);
                        if ( !main.Moduleone(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Moduleone(5));
                            i2.putExtra("two", main.Moduleone(6));
                            i2.putExtra("three", main.Moduleone(7));
                            i2.putExtra("four", main.Moduleone(8));
                            i2.putExtra("firebase", "moduleone");
                            i2.putExtra("card", "3");
                            i2.putExtra("globalcardid", "3");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }



                    }
                });
            }

            // The fourth card also opens LessonPage4, with entries 9 to 12.
            if(getArguments().getInt("position")== 3){
                lessonNumber.setText(getString(R.string.lesson4_5));
                title.setText(getString(R.string.m1l4c1));
                description.setText(getString(R.string.m1l4c1dec));

                if( main.Medal(3) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage4.class);
                        if ( !main.Moduleone(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Moduleone(9));
                            i2.putExtra("two", main.Moduleone(10));
                            i2.putExtra("three", main.Moduleone(11));
                            i2.putExtra("four", main.Moduleone(12));
                            i2.putExtra("firebase", "moduleone");
                            i2.putExtra("card", "4");
                            i2.putExtra("globalcardid", "4");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }


                    }
                });

            }

            // The last card of module one reads entries 13 and 14, so a fully used module one list
            // holds 15 entries: 3 + 2 + 4 + 4 + 2.
            if(getArguments().getInt("position")== 4){

                lessonNumber.setText(getString(R.string.lesson5_5));
                title.setText(getString(R.string.m1l5c1));
                description.setText(getString(R.string.m1l5c1dec));

                if( main.Medal(4) == 1){
                    setMedal();
                }


                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage2.class);
                        if ( !main.Moduleone(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Moduleone(13));
                            i2.putExtra("two", main.Moduleone(14));
                            i2.putExtra("firebase", "moduleone");
                            // "card" is the position plus one, here position 4 gives "5", while
                            // "globalcardid" matches the medal index plus one.
                            i2.putExtra("card", "5");
                            i2.putExtra("globalcardid", "5");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }

                    }
                });

            }
        }


        //Module Two Card Settings

        if(moduleId == 2){
            // Module two's medal indices start at 5 because module one used 0 to 4. Its "card" key
            // restarts at "1" while "globalcardid" continues from "6".
            if(getArguments().getInt("position")== 0){
                //Set Text for Components
                lessonNumber.setText(getString(R.string.lesson1_4));
                title.setText(getString(R.string.m2l1c1));
                description.setText(getString(R.string.m2l1c1dec));

                // Medal index 5 is the sixth card of the course: module one's five cards plus this
                // module's first.
                if( main.Medal(5) == 1){
                    setMedal();
                }

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        // LessonPage1 is the only target that gets a single link, "pagelink", with
                        // no "two" to "four" extras.
                        Intent i2= new Intent(getActivity(), LessonPage1.class);
                        if ( !main.Moduletwo(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Moduletwo(0));
                            i2.putExtra("firebase", "moduletwo");
                            i2.putExtra("card", "1");
                            i2.putExtra("globalcardid", "6");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }



                    }
                });

            }
            // Position 1 reads Moduletwo entries 1 to 4 for LessonPage4, starting right after the
            // single link used by card 1.
            if(getArguments().getInt("position")== 1){

                lessonNumber.setText(getString(R.string.lesson2_4));
                title.setText(getString(R.string.m2l2c1));
                description.setText(getString(R.string.m2l2c1dec));

                if( main.Medal(6) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage4.class);
                        if ( !main.Moduletwo(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Moduletwo(1));
                            i2.putExtra("two", main.Moduletwo(2));
                            i2.putExtra("three", main.Moduletwo(3));
                            i2.putExtra("four", main.Moduletwo(4));
                            i2.putExtra("firebase", "moduletwo");
                            i2.putExtra("card", "2");
                            i2.putExtra("globalcardid", "7");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }


                    }
                });

            }

            // Position 2 takes entries 5 to 8, again four links for LessonPage4.
            if(getArguments().getInt("position")== 2){
                lessonNumber.setText(getString(R.string.lesson3_4));
                title.setText(getString(R.string.m2l3c1));
                description.setText(getString(R.string.m2l3c1dec));

                if( main.Medal(7) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage4.class);
                        if ( !main.Moduletwo(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Moduletwo(5));
                            i2.putExtra("two", main.Moduletwo(6));
                            i2.putExtra("three", main.Moduletwo(7));
                            i2.putExtra("four", main.Moduletwo(8));
                            i2.putExtra("firebase", "moduletwo");
                            i2.putExtra("card", "3");
                            i2.putExtra("globalcardid", "8");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }


                    }
                });
            }

            // The last module two card reads entries 9 and 10, so module two uses 11 entries (1 +
            // 4 + 4 + 2) over four cards with medal indices 5 to 8.
            if(getArguments().getInt("position")== 3){
                lessonNumber.setText(getString(R.string.lesson4_4));
                title.setText(getString(R.string.m2l4c1));
                description.setText(getString(R.string.m2l4c1dec));

                if( main.Medal(8) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage2.class);
                        if ( !main.Moduletwo(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Moduletwo(9));
                            i2.putExtra("two", main.Moduletwo(10));
                            i2.putExtra("firebase", "moduletwo");
                            i2.putExtra("card", "4");
                            i2.putExtra("globalcardid", "9");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }

                    }
                });

            }
        }
//Module Three Card
        if(moduleId == 3){
            // Module three starts at medal index 9 and globalcardid "10", after the 9 cards of
            // modules one and two.
            if(getArguments().getInt("position")== 0){
                //Set Text for Components
                lessonNumber.setText(getString(R.string.lesson1_4));
                title.setText(getString(R.string.m3l1c1));
                description.setText(getString(R.string.m3l1c1dec));

                if( main.Medal(9) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        // The first module three card sends Modulethree entries 0 to 3 to
                        // LessonPage4.
                        Intent i2= new Intent(getActivity(), LessonPage4.class);
                        if ( !main.Modulethree(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Modulethree(0));
                            i2.putExtra("two", main.Modulethree(1));
                            i2.putExtra("three", main.Modulethree(2));
                            i2.putExtra("four", main.Modulethree(3));
                            i2.putExtra("firebase", "modulethree");
                            i2.putExtra("card", "1");
                            i2.putExtra("globalcardid", "10");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }



                    }
                });

            }
            // Entries 4 to 6 go to LessonPage3, the three-link page.
            if(getArguments().getInt("position")== 1){

                lessonNumber.setText(getString(R.string.lesson2_4));
                title.setText(getString(R.string.m3l2c1));
                description.setText(getString(R.string.m3l2c1dec));

                if( main.Medal(10) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage3.class);
                        if ( !main.Modulethree(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Modulethree(4));
                            i2.putExtra("two", main.Modulethree(5));
                            i2.putExtra("three", main.Modulethree(6));
                            i2.putExtra("firebase", "modulethree");
                            i2.putExtra("card", "2");
                            i2.putExtra("globalcardid", "11");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }


                    }
                });

            }

            // Entries 7 to 9, again for LessonPage3.
            if(getArguments().getInt("position")== 2){
                lessonNumber.setText(getString(R.string.lesson3_4));
                title.setText(getString(R.string.m3l3c1));
                description.setText(getString(R.string.m3l3c1dec));

                if( main.Medal(11) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage3.class);
                        if ( !main.Modulethree(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Modulethree(7));
                            i2.putExtra("two", main.Modulethree(8));
                            i2.putExtra("three", main.Modulethree(9));
                            i2.putExtra("firebase", "modulethree");
                            i2.putExtra("card", "3");
                            i2.putExtra("globalcardid", "12");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }


                    }
                });
            }

            // Module three ends with entries 10 and 11 for LessonPage2, 12 entries in all, with
            // medal indices 9 to 12.
            if(getArguments().getInt("position")== 3){
                lessonNumber.setText(getString(R.string.lesson4_4));
                title.setText(getString(R.string.m3l4c1));
                description.setText(getString(R.string.m3l4c1dec));

                if( main.Medal(12) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage2.class);
                        if ( !main.Modulethree(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Modulethree(10));
                            i2.putExtra("two", main.Modulethree(11));
                            i2.putExtra("firebase", "modulethree");
                            i2.putExtra("card", "4");
                            i2.putExtra("globalcardid", "13");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }


                    }
                });

            }
        }
//Module Four Card
        if(moduleId == 4){
            // Module four has five cards like module one. It uses medal indices 13 to 17 and
            // globalcardid "14" to "18".
            if(getArguments().getInt("position")== 0){
                //Set Text for Components
                lessonNumber.setText(getString(R.string.lesson1_5));
                title.setText(getString(R.string.m4l1c1));
                description.setText(getString(R.string.m4l1c1dec));

                if( main.Medal(13) == 1){
                    setMedal();
                }


                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage4.class);
                        // As in every branch, an empty first entry in Modulefour leaves the click
                        // without effect.
                        if ( !main.Modulefour(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Modulefour(0));
                            i2.putExtra("two", main.Modulefour(1));
                            i2.putExtra("three", main.Modulefour(2));
                            i2.putExtra("four", main.Modulefour(3));
                            i2.putExtra("firebase", "modulefour");
                            i2.putExtra("card", "1");
                            i2.putExtra("globalcardid", "14");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }



                    }
                });

            }
            // Position 1 reads Modulefour entries 4 and 5 for LessonPage2.
            if(getArguments().getInt("position")== 1){

                lessonNumber.setText(getString(R.string.lesson2_5));
                title.setText(getString(R.string.m4l2c1));
                description.setText(getString(R.string.m4l2c1dec));

                if( main.Medal(14) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage2.class);
                        if ( !main.Modulefour(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Modulefour(4));
                            i2.putExtra("two", main.Modulefour(5));
                            i2.putExtra("firebase", "modulefour");
                            i2.putExtra("card", "2");
                            i2.putExtra("globalcardid", "15");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }


                    }
                });

            }

            // Position 2 reads entries 6 to 9 for LessonPage4.
            if(getArguments().getInt("position")== 2){
                lessonNumber.setText(getString(R.string.lesson3_5));
                title.setText(getString(R.string.m4l3c1));
                description.setText(getString(R.string.m4l3c1dec));

                if( main.Medal(15) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage4.class);
                        if ( !main.Modulefour(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Modulefour(6));
                            i2.putExtra("two", main.Modulefour(7));
                            i2.putExtra("three", main.Modulefour(8));
                            i2.putExtra("four", main.Modulefour(9));
                            i2.putExtra("firebase", "modulefour");
                            i2.putExtra("card", "3");
                            i2.putExtra("globalcardid", "16");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }


                    }
                });
            }

            // Position 3 reads entries 10 to 12 for LessonPage3.
            if(getArguments().getInt("position")== 3){
                lessonNumber.setText(getString(R.string.lesson4_5));
                title.setText(getString(R.string.m4l4c1));
                description.setText(getString(R.string.m4l4c1dec));

                if( main.Medal(16) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage3.class);
                        if ( !main.Modulefour(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Modulefour(10));
                            i2.putExtra("two", main.Modulefour(11));
                            i2.putExtra("three", main.Modulefour(12));
                            i2.putExtra("firebase", "modulefour");
                            i2.putExtra("card", "4");
                            i2.putExtra("globalcardid", "17");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }


                    }
                });

            }

            // The fifth card reads entries 13 and 14, so module four spans 15 entries: 4 + 2 + 4 +
            // 3 + 2.
            if(getArguments().getInt("position")== 4){

                lessonNumber.setText(getString(R.string.lesson5_5));
                title.setText(getString(R.string.m4l5c1));
                description.setText(getString(R.string.m4l5c1dec));

                if( main.Medal(17) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage2.class);
                        if ( !main.Modulefour(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Modulefour(13));
                            i2.putExtra("two", main.Modulefour(14));
                            i2.putExtra("firebase", "modulefour");
                            i2.putExtra("card", "5");
                            i2.putExtra("globalcardid", "18");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }


                    }
                });

            }
        }
//Module Five Card
        if(moduleId == 5){
            // Module five begins at medal index 18 and globalcardid "19". Its first card hands
            // entries 0 and 1 to LessonPage2.
            if(getArguments().getInt("position")== 0){
                //Set Text for Components
                lessonNumber.setText(getString(R.string.lesson1_4));
                title.setText(getString(R.string.m5l1c1));
                description.setText(getString(R.string.m5l1c1dec));

                if( main.Medal(18) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage2.class);
                        if ( !main.Modulefive(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Modulefive(0));
                            i2.putExtra("two", main.Modulefive(1));
                            i2.putExtra("firebase", "modulefive");
                            i2.putExtra("card", "1");
                            i2.putExtra("globalcardid", "19");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);

                        }


                    }
                });

            }
            // Position 1 reads Modulefive entries 2 to 5 for LessonPage4.
            if(getArguments().getInt("position")== 1){


                lessonNumber.setText(getString(R.string.lesson2_4));
                title.setText(getString(R.string.m5l2c1));
                description.setText(getString(R.string.m5l2c1dec));

                if( main.Medal(19) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage4.class);
                        if ( !main.Modulefive(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Modulefive(2));
                            i2.putExtra("two", main.Modulefive(3));
                            i2.putExtra("three", main.Modulefive(4));
                            i2.putExtra("four", main.Modulefive(5));
                            i2.putExtra("firebase", "modulefive");
                            i2.putExtra("card", "2");
                            i2.putExtra("globalcardid", "20");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }


                    }
                });
            }

            // Position 2 reads entries 6 to 9, also for LessonPage4.
            if(getArguments().getInt("position")== 2){
                lessonNumber.setText(getString(R.string.lesson3_4));
                title.setText(getString(R.string.m5l3c1));
                description.setText(getString(R.string.m5l3c1dec));

                if( main.Medal(20) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage4.class);
                        if ( !main.Modulefive(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Modulefive(6));
                            i2.putExtra("two", main.Modulefive(7));
                            i2.putExtra("three", main.Modulefive(8));
                            i2.putExtra("four", main.Modulefive(9));
                            i2.putExtra("firebase", "modulefive");
                            i2.putExtra("card", "3");
                            i2.putExtra("globalcardid", "21");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }


                    }
                });

            }

            // Module five ends with entries 10 to 13, so its list uses 14 entries over four cards
            // with medal indices 18 to 21.
            if(getArguments().getInt("position")== 3){
                lessonNumber.setText(getString(R.string.lesson4_4));
                title.setText(getString(R.string.m5l4c1));
                description.setText(getString(R.string.m5l4c1dec));

                if( main.Medal(21) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage4.class);
                        if ( !main.Modulefive(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Modulefive(10));
                            i2.putExtra("two", main.Modulefive(11));
                            i2.putExtra("three", main.Modulefive(12));
                            i2.putExtra("four", main.Modulefive(13));
                            i2.putExtra("firebase", "modulefive");
                            i2.putExtra("card", "4");
                            i2.putExtra("globalcardid", "22");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }


                    }
                });

            }

        }
//Module Six Card
        if(moduleId == 6){
            // Module six has three cards, positions 0 to 2. It uses medal indices 22 to 24 and
            // globalcardid "23" to "25", the last ids in the course.
            if(getArguments().getInt("position")== 0){
                //Set Text for Components
                lessonNumber.setText(getString(R.string.lesson1_3));
                title.setText(getString(R.string.m6l1c1));
                description.setText(getString(R.string.m6l1c1dec));

                if( main.Medal(22) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        // The first module six card gives Modulesix entries 0 to 2 to LessonPage3.
                        Intent i2= new Intent(getActivity(), LessonPage3.class);
                        if ( !main.Modulesix(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Modulesix(0));
                            i2.putExtra("two", main.Modulesix(1));
                            i2.putExtra("three", main.Modulesix(2));
                            i2.putExtra("firebase", "modulesix");
                            i2.putExtra("card", "1");
                            i2.putExtra("globalcardid", "23");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }


                    }
                });

            }
            // Position 1 reads entries 3 to 5, again for LessonPage3.
            if(getArguments().getInt("position")== 1){

                lessonNumber.setText(getString(R.string.lesson2_3));
                title.setText(getString(R.string.m6l2c1));
                description.setText(getString(R.string.m6l2c1dec));

                if( main.Medal(23) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage3.class);
                        if ( !main.Modulesix(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Modulesix(3));
                            i2.putExtra("two", main.Modulesix(4));
                            i2.putExtra("three", main.Modulesix(5));
                            i2.putExtra("firebase", "modulesix");
                            i2.putExtra("card", "2");
                            i2.putExtra("globalcardid", "24");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }


                    }
                });

            }

            // The final card reads entries 6 and 7 for LessonPage2, so module six uses 8 entries.
            // A pager showing a fourth module six card would fall through to the "Card 3"
            // placeholder with an unwired button.
            if(getArguments().getInt("position")== 2){
                lessonNumber.setText(getString(R.string.lesson3_3));
                title.setText(getString(R.string.m6l3c1));
                description.setText(getString(R.string.m6l3c1dec));

                if( main.Medal(24) == 1){
                    setMedal();
                }



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        Intent i2= new Intent(getActivity(), LessonPage2.class);
                        if ( !main.Modulesix(0).isEmpty() ) {
                            i2.putExtra("pagelink", main.Modulesix(6));
                            i2.putExtra("two", main.Modulesix(7));
                            i2.putExtra("firebase", "modulesix");
                            i2.putExtra("card", "3");
                            i2.putExtra("globalcardid", "25");
                            i2.putExtra("topicname", "learnjsp");
                            i2.putExtra("topictotal", "totaljsp");
                            startActivity(i2);
                        }


                    }
                });

            }

        }





        // Each field has now been bound, and at most one branch has set the strings, medal and
        // listener, since every branch needs one exact module and position pair.
        return view;
    }



    /**
     * Marks the card as earned by putting the medal drawable in both images and relabeling the
     * button "Read Again". It writes to fields bound in onCreateView, so it must only run after
     * they are set. Nothing here switches the look back, so a reused view keeps the medal.
     */
    public void setMedal()
    {
        medal1.setImageResource(R.drawable.medal);
        medal2.setImageResource(R.drawable.medal);
        button.setText("Read Again");
    }

    /**
     * Returns the CardView bound during onCreateView, whose maximum elevation was set from the
     * adapter factor.
     */
    public CardView getCardView(){
        return cardView;
    }

    /**
     * Does nothing beyond the superclass. Medal state is read only while the view is created, so a
     * medal earned while the card's view exists shows only after the view is inflated again.
     */
    @Override
    public void onResume() {
        super.onResume();

    }
}
