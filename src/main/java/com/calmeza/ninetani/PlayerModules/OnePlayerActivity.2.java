package com.calmeza.ninetani.PlayerModules;
import android.view.View;
import android.widget.ImageView;
import com.calmeza.ninetani.LocalizationActivity;

import java.util.ArrayList;

public class OnePlayerActivity extends LocalizationActivity {

    /**
     * Holds position names from "p1" to "p24" for the user's goats. getAllgoatsMovementPositions
     * reads it with case-sensitive contains, so stored names must match that exact form.
     */
    private ArrayList<String> userBeadslist;

    /**
     * The click handlers compare this with 9. Below 9 a click places a goat; at 9 or above it
     * selects a move target.
     */
    private int userGoatCount = 0;

    /**
     * A boxed Boolean that starts false. The click handlers shown only ever set it to true.
     */
    private Boolean isgoatEnabled = false;
    /**
     * Holds the "pN" name chosen in the move branch, and is null until the first such click. It
     * uses the same names as the adjacency tables, so it can be passed to checkifGoatcanMove.
     */
    private String usernewpos;

    /**
     * questionN stands for position "pN" in questionsClicks. The number in the field name is the
     * only link between a view and its position, so renumbering a field changes which position it
     * sets.
     */
    private ImageView question1;
    private ImageView question2;
    private ImageView question3;
    private ImageView question4;
    private ImageView question5;
    private ImageView question6;
    private ImageView question7;
    private ImageView question8;
    private ImageView question9;
    private ImageView question10;
    private ImageView question11;
    private ImageView question12;
    private ImageView question13;
    private ImageView question14;
    private ImageView question15;
    private ImageView question16;
    private ImageView question17;
    private ImageView question18;
    private ImageView question19;
    private ImageView question20;
    private ImageView question21;
    private ImageView question22;
    private ImageView question23;
    private ImageView question24;


    // While fewer than 9 goats are placed, a click places a goat there;
    // afterwards it picks the position a goat is moved to.
    private void questionsClicks() {
        // All 24 handlers follow this same shape. Only the view, the questionClickedN call and the
        // "pN" string differ, and those three must carry the same N.
        question1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read when the click happens, not when the listener is set. So the
                // same view places goats while the count is 0 to 8 and picks a move target once it
                // reaches 9.
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked1();
                } else {
                    // This branch moves nothing itself. It records "p1" in usernewpos, disables
                    // the question marks and sets isgoatEnabled.
                    usernewpos = "p1";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked2();
                } else {
                    usernewpos = "p2";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked3();
                } else {
                    usernewpos = "p3";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked4();
                } else {
                    usernewpos = "p4";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked5();
                } else {
                    usernewpos = "p5";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked6();
                } else {
                    usernewpos = "p6";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked7();
                } else {
                    usernewpos = "p7";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked8();
                } else {
                    usernewpos = "p8";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked9();
                } else {
                    usernewpos = "p9";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked10();
                } else {
                    usernewpos = "p10";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked11();
                } else {
                    usernewpos = "p11";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked12();
                } else {
                    usernewpos = "p12";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked13();
                } else {
                    usernewpos = "p13";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked14();
                } else {
                    usernewpos = "p14";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked15();
                } else {
                    usernewpos = "p15";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked16();
                } else {
                    usernewpos = "p16";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });

        question17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked17();
                } else {
                    usernewpos = "p17";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }
            }
        });


        // p19 is wired before p18. Each listener is set on its own view, so the order of these
        // blocks has no effect.
        question19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked19();
                } else {
                    usernewpos = "p19";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }

            }
        });

        question18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked18();
                } else {
                    usernewpos = "p18";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;

                }

            }
        });

        question20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked20();
                } else {
                    usernewpos = "p20";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }

            }
        });

        question21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked21();
                } else {
                    usernewpos = "p21";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;

                }

            }
        });

        question22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked22();
                } else {
                    usernewpos = "p22";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;

                }

            }
        });

        question23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked23();
                } else {
                    usernewpos = "p23";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;

                }

            }
        });

        question24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userGoatCount < 9) {
                    removeUserGoatFromStack();
                    questionClicked24();
                } else {
                    usernewpos = "p24";
                    disableAllQuestionMarks();
                    isgoatEnabled = true;
                }

            }
        });


    }


    // Board positions adjacent to the given position.
    private ArrayList<String> checkifGoatcanMove(String oldpos) {
        // Every link is listed from both ends: p1 names p10 and p10 names p1. That makes 32 links
        // over 24 points, with degrees summing to 64. The same table is repeated in
        // getAllgoatsMovementPositions. An edit here must be made in both directions and in both
        // tables, or a goat could move one way but not back.
        ArrayList<String> newLis = new ArrayList<>();
        // Names are compared ignoring case, so "P7" finds the p7 entry. Occupancy is not checked:
        // neighbours are returned whether or not something stands on them.
        if (oldpos.equalsIgnoreCase("p1")) {
            newLis.add("p2");
            newLis.add("p10");
        } else if (oldpos.equalsIgnoreCase("p2")) {
            newLis.add("p1");
            newLis.add("p3");
            newLis.add("p5");
        } else if (oldpos.equalsIgnoreCase("p3")) {
            newLis.add("p2");
            newLis.add("p13");
        } else if (oldpos.equalsIgnoreCase("p4")) {
            newLis.add("p11");
            newLis.add("p5");
        } else if (oldpos.equalsIgnoreCase("p5")) {
            newLis.add("p2");
            newLis.add("p4");
            newLis.add("p6");
            newLis.add("p8");
        } else if (oldpos.equalsIgnoreCase("p6")) {
            newLis.add("p5");
            newLis.add("p14");
        } else if (oldpos.equalsIgnoreCase("p7")) {
            newLis.add("p12");
            newLis.add("p8");
        } else if (oldpos.equalsIgnoreCase("p8")) {
            newLis.add("p5");
            newLis.add("p7");
            newLis.add("p9");
        } else if (oldpos.equalsIgnoreCase("p9")) {
            newLis.add("p8");
            newLis.add("p15");
        } else if (oldpos.equalsIgnoreCase("p10")) {
            newLis.add("p1");
            newLis.add("p11");
            newLis.add("p22");
        } else if (oldpos.equalsIgnoreCase("p11")) {
            newLis.add("p10");
            newLis.add("p12");
            newLis.add("p4");
            newLis.add("p19");
        } else if (oldpos.equalsIgnoreCase("p12")) {
            newLis.add("p7");
            newLis.add("p11");
            newLis.add("p16");
        } else if (oldpos.equalsIgnoreCase("p13")) {
            newLis.add("p14");
            newLis.add("p3");
            newLis.add("p24");
        } else if (oldpos.equalsIgnoreCase("p14")) {
            newLis.add("p6");
            newLis.add("p13");
            newLis.add("p15");
            newLis.add("p21");
        } else if (oldpos.equalsIgnoreCase("p15")) {
            newLis.add("p9");
            newLis.add("p14");
            newLis.add("p18");
        } else if (oldpos.equalsIgnoreCase("p16")) {
            newLis.add("p12");
            newLis.add("p17");
        } else if (oldpos.equalsIgnoreCase("p17")) {
            newLis.add("p16");
            newLis.add("p18");
            newLis.add("p20");

        } else if (oldpos.equalsIgnoreCase("p18")) {
            newLis.add("p15");
            newLis.add("p17");
        } else if (oldpos.equalsIgnoreCase("p19")) {
            newLis.add("p11");
            newLis.add("p20");

        } else if (oldpos.equalsIgnoreCase("p20")) {
            newLis.add("p19");
            newLis.add("p17");
            newLis.add("p21");
            newLis.add("p23");
        } else if (oldpos.equalsIgnoreCase("p21")) {
            newLis.add("p14");
            newLis.add("p20");

        } else if (oldpos.equalsIgnoreCase("p22")) {
            newLis.add("p10");
            newLis.add("p23");
        } else if (oldpos.equalsIgnoreCase("p23")) {
            newLis.add("p22");
            newLis.add("p20");
            newLis.add("p24");
        } else if (oldpos.equalsIgnoreCase("p24")) {
            newLis.add("p23");
            newLis.add("p13");
        }

        // An unrecognised name falls through every branch and returns an empty list. A null oldpos
        // throws NullPointerException at the first comparison. A new list is built on each call,
        // so the caller may change it freely.
        return newLis;
    }


    // Positions adjacent to every position the user's goats occupy.
    private ArrayList<String> getAllgoatsMovementPositions() {
        // The result is a plain concatenation, not a set. Goats on p1 and p3 both add "p2", so
        // "p2" appears twice. It also names squares the user's own goats hold: with goats on p1
        // and p2, each adds the other. A caller that needs distinct or free targets has to filter
        // this list itself.
        ArrayList<String> newLis = new ArrayList<>();
        // Matching here uses exact-case contains, while checkifGoatcanMove ignores case, so a
        // stored "P1" adds nothing here. Output order follows the fixed p1 to p24 scan, not the
        // order of userBeadslist. A position stored twice still adds its neighbours only once,
        // since contains is a yes/no test.
        if (userBeadslist.contains("p1")) {
            newLis.add("p2");
            newLis.add("p10");
        }
        if (userBeadslist.contains("p2")) {
            newLis.add("p1");
            newLis.add("p3");
            newLis.add("p5");
        }
        if (userBeadslist.contains("p3")) {
            newLis.add("p2");
            newLis.add("p13");
        }
        if (userBeadslist.contains("p4")) {
            newLis.add("p11");
            newLis.add("p5");
        }
        if (userBeadslist.contains("p5")) {
            newLis.add("p2");
            newLis.add("p4");
            newLis.add("p6");
            newLis.add("p8");
        }
        if (userBeadslist.contains("p6")) {
            newLis.add("p5");
            newLis.add("p14");
        }
        if (userBeadslist.contains("p7")) {
            newLis.add("p12");
            newLis.add("p8");
        }
        if (userBeadslist.contains("p8")) {
            newLis.add("p5");
            newLis.add("p7");
            newLis.add("p9");
        }
        if (userBeadslist.contains("p9")) {
            newLis.add("p8");
            newLis.add("p15");
        }
        if (userBeadslist.contains("p10")) {
            newLis.add("p1");
            newLis.add("p11");
            newLis.add("p22");
        }
        if (userBeadslist.contains("p11")) {
            newLis.add("p10");
            newLis.add("p12");
            newLis.add("p4");
            newLis.add("p19");
        }
        if (userBeadslist.contains("p12")) {
            newLis.add("p7");
            newLis.add("p11");
            newLis.add("p16");
        }
        if (userBeadslist.contains("p13")) {
            newLis.add("p14");
            newLis.add("p3");
            newLis.add("p24");
        }
        if (userBeadslist.contains("p14")) {
            newLis.add("p6");
            newLis.add("p13");
            newLis.add("p15");
            newLis.add("p21");
        }
        if (userBeadslist.contains("p15")) {
            newLis.add("p9");
            newLis.add("p14");
            newLis.add("p18");
        }
        if (userBeadslist.contains("p16")) {
            newLis.add("p12");
            newLis.add("p17");
        }
        if (userBeadslist.contains("p17")) {
            newLis.add("p16");
            newLis.add("p18");
            newLis.add("p20");

        }
        if (userBeadslist.contains("p18")) {
            newLis.add("p15");
            newLis.add("p17");
        }
        if (userBeadslist.contains("p19")) {
            newLis.add("p11");
            newLis.add("p20");
        }

        if (userBeadslist.contains("p20")) {
            newLis.add("p19");
            newLis.add("p17");
            newLis.add("p21");
            newLis.add("p23");
        }
        if (userBeadslist.contains("p21")) {
            newLis.add("p14");
            newLis.add("p20");

        }
        if (userBeadslist.contains("p22")) {
            newLis.add("p10");
            newLis.add("p23");
        }
        if (userBeadslist.contains("p23")) {
            newLis.add("p22");
            newLis.add("p20");
            newLis.add("p24");
        }
        if (userBeadslist.contains("p24")) {
            newLis.add("p23");
            newLis.add("p13");
        }
        // An empty userBeadslist gives an empty list, and a null one throws at the first contains
        // call.
        return newLis;

    }


}
