package com.calmeza.ninetani.PlayerModules;
import com.calmeza.ninetani.LocalizationActivity;

import java.util.ArrayList;
import java.util.Map;

public class OnePlayerActivity extends LocalizationActivity {

    /**
     * Keys are three point names run together, such as "p4p5p6". Every key looked up here must be
     * present with a non-null value. The ! operator unboxes the result of get, so a missing entry
     * throws NullPointerException.
     */
    private Map<String, Boolean> killingconditions;
    /**
     * This map uses the same key format as killingconditions and must also hold every key looked
     * up. A true entry here makes the branch for that triple be skipped.
     */
    private Map<String, Boolean> killingconditionsOpp;
    /**
     * Points are stored as "p" followed by a number, matching the names inside the map keys.
     */
    private ArrayList<String> userBeadslist;

    // Finds an open mill the user could close and removes one of the beads around it, else a random goat.
    private void killMillBlockingBead() {
        // Branches are tried top to bottom and only the first whose test passes runs, so earlier
        // triples take priority. A single & evaluates every operand, so all contains calls run
        // even after one fails. A branch needs every listed bead to be in userBeadslist.
        if (!killingconditionsOpp.get("p1p2p3") & userBeadslist.contains("p10") & userBeadslist.contains("p5") & userBeadslist.contains("p13")) {
            // A candidate bead is removed when its triple's entry is true or when canBotKillBead()
            // returns true. canBotKillBead() runs only when the entry is false, so if it returns
            // true the branch's first candidate is picked. In this branch, triple p4p5p6 leads to
            // bead p5, p13p14p15 to p13, and p10p11p12 to p10.
            if (!killingconditions.get("p4p5p6") && !canBotKillBead()) {
                if (!killingconditions.get("p13p14p15") && !canBotKillBead()) {
                    if (!killingconditions.get("p10p11p12") && !canBotKillBead()) {
                        // Reached only when no candidate triple's entry is true and every
                        // canBotKillBead() call returned false.
                        killRandomGoat();
                    } else {
                        killThisBead("p10");
                    }
                } else {
                    killThisBead("p13");
                }
            } else {
                killThisBead("p5");
            }
        } else if (!killingconditionsOpp.get("p1p10p22") & userBeadslist.contains("p2") & userBeadslist.contains("p11") & userBeadslist.contains("p23")) {
            if (!killingconditions.get("p2p5p8") && !canBotKillBead()) {
                if (!killingconditions.get("p4p11p19") && !canBotKillBead()) {
                    if (!killingconditions.get("p17p20p23") && !canBotKillBead()) {
                        killRandomGoat();
                    } else {
                        killThisBead("p23");
                    }
                } else {
                    killThisBead("p11");
                }
            } else {
                killThisBead("p2");
            }
        } else if (!killingconditionsOpp.get("p22p23p24") & userBeadslist.contains("p10") & userBeadslist.contains("p14") & userBeadslist.contains("p20")) {
            if (!killingconditions.get("p10p11p12") && !canBotKillBead()) {
                if (!killingconditions.get("p13p14p15") && !canBotKillBead()) {
                    if (!killingconditions.get("p19p20p21") && !canBotKillBead()) {
                        killRandomGoat();
                    } else {
                        killThisBead("p20");
                    }
                } else {
                    killThisBead("p14");
                }
            } else {
                killThisBead("p10");
            }
        } else if (!killingconditionsOpp.get("p3p13p24") & userBeadslist.contains("p2") & userBeadslist.contains("p14") & userBeadslist.contains("p23")) {
            if (!killingconditions.get("p6p14p21") && !canBotKillBead()) {
                if (!killingconditions.get("p2p5p8") && !canBotKillBead()) {
                    if (!killingconditions.get("p17p20p23") && !canBotKillBead()) {
                        killRandomGoat();
                    } else {
                        killThisBead("p23");
                    }
                } else {
                    killThisBead("p2");
                }
            } else {
                killThisBead("p14");
            }
        } else if (!killingconditionsOpp.get("p4p5p6") & userBeadslist.contains("p11") & userBeadslist.contains("p8") & userBeadslist.contains("p14") & userBeadslist.contains("p2")) {
            // The order of preference follows the nesting, not the order of the contains tests: p8
            // first, then p11, p14 and p2.
            if (!killingconditions.get("p7p8p9") && !canBotKillBead()) {
                if (!killingconditions.get("p10p11p12") && !canBotKillBead()) {
                    if (!killingconditions.get("p13p14p15") && !canBotKillBead()) {
                        if (!killingconditions.get("p1p2p3") && !canBotKillBead()) {
                            killRandomGoat();
                        } else {
                            killThisBead("p2");
                        }
                    } else {
                        killThisBead("p14");
                    }
                } else {
                    killThisBead("p11");
                }
            } else {
                killThisBead("p8");
            }
        } else if (!killingconditionsOpp.get("p4p11p19") & userBeadslist.contains("p5") & userBeadslist.contains("p12") & userBeadslist.contains("p10") & userBeadslist.contains("p20")) {
            if (!killingconditions.get("p2p5p8") && !canBotKillBead()) {
                if (!killingconditions.get("p7p12p16") && !canBotKillBead()) {
                    if (!killingconditions.get("p1p10p22") && !canBotKillBead()) {
                        if (!killingconditions.get("p17p20p23") && !canBotKillBead()) {
                            killRandomGoat();
                        } else {
                            killThisBead("p20");
                        }
                    } else {
                        killThisBead("p10");
                    }
                } else {
                    killThisBead("p12");
                }
            } else {
                killThisBead("p5");
            }
        } else if (!killingconditionsOpp.get("p19p20p21") & userBeadslist.contains("p11") & userBeadslist.contains("p14") & userBeadslist.contains("p17") & userBeadslist.contains("p23")) {
            if (!killingconditions.get("p10p11p12") && !canBotKillBead()) {
                if (!killingconditions.get("p13p14p15") && !canBotKillBead()) {
                    if (!killingconditions.get("p16p17p18") && !canBotKillBead()) {
                        if (!killingconditions.get("p22p23p24") && !canBotKillBead()) {
                            killRandomGoat();
                        } else {
                            killThisBead("p23");
                        }
                    } else {
                        killThisBead("p17");
                    }
                } else {
                    killThisBead("p14");
                }
            } else {
                killThisBead("p11");
            }
        } else if (!killingconditionsOpp.get("p6p14p21") & userBeadslist.contains("p5") & userBeadslist.contains("p13") & userBeadslist.contains("p15") & userBeadslist.contains("p20")) {
            if (!killingconditions.get("p2p5p8") && !canBotKillBead()) {
                if (!killingconditions.get("p3p13p24") && !canBotKillBead()) {
                    if (!killingconditions.get("p9p15p18") && !canBotKillBead()) {
                        if (!killingconditions.get("p17p20p23") && !canBotKillBead()) {
                            killRandomGoat();
                        } else {
                            killThisBead("p20");
                        }
                    } else {
                        killThisBead("p15");
                    }
                } else {
                    killThisBead("p13");
                }
            } else {
                killThisBead("p5");
            }
        } else if (!killingconditionsOpp.get("p7p8p9") & userBeadslist.contains("p12") & userBeadslist.contains("p15")) {
            if (!killingconditions.get("p10p11p12") && !canBotKillBead()) {
                if (!killingconditions.get("p13p14p15") && !canBotKillBead()) {
                    killRandomGoat();
                } else {
                    killThisBead("p15");
                }
            } else {
                killThisBead("p12");
            }

        } else if (!killingconditionsOpp.get("p7p12p16") & userBeadslist.contains("p8") & userBeadslist.contains("p17")) {
            if (!killingconditions.get("p2p5p8") && !canBotKillBead()) {
                if (!killingconditions.get("p17p20p23") && !canBotKillBead()) {
                    killRandomGoat();
                } else {
                    killThisBead("p17");
                }
            } else {
                killThisBead("p8");
            }
        } else if (!killingconditionsOpp.get("p16p17p18") & userBeadslist.contains("p12") & userBeadslist.contains("p15")) {
            if (!killingconditions.get("p10p11p12") && !canBotKillBead()) {
                if (!killingconditions.get("p13p14p15") && !canBotKillBead()) {
                    killRandomGoat();
                } else {
                    killThisBead("p15");
                }
            } else {
                killThisBead("p12");
            }
        } else if (!killingconditionsOpp.get("p9p15p18") & userBeadslist.contains("p8") & userBeadslist.contains("p17")) {
            if (!killingconditions.get("p2p5p8") && !canBotKillBead()) {
                if (!killingconditions.get("p17p20p23") && !canBotKillBead()) {
                    killRandomGoat();
                } else {
                    killThisBead("p17");
                }
            } else {
                killThisBead("p8");
            }
        } else if (!killingconditionsOpp.get("p2p5p8") & userBeadslist.contains("p1") & userBeadslist.contains("p3") & userBeadslist.contains("p4")
                & userBeadslist.contains("p6") & userBeadslist.contains("p7") & userBeadslist.contains("p9")) {
            if (!killingconditions.get("p1p10p22") && !canBotKillBead()) {
                if (!killingconditions.get("p3p13p24") && !canBotKillBead()) {
                    if (!killingconditions.get("p4p11p19") && !canBotKillBead()) {
                        if (!killingconditions.get("p6p14p21") && !canBotKillBead()) {
                            if (!killingconditions.get("p7p12p16") && !canBotKillBead()) {
                                if (!killingconditions.get("p9p15p18") && !canBotKillBead()) {
                                    killRandomGoat();
                                } else {
                                    killThisBead("p9");
                                }
                            } else {
                                killThisBead("p7");
                            }
                        } else {
                            killThisBead("p6");
                        }
                    } else {
                        killThisBead("p4");
                    }
                } else {
                    killThisBead("p3");
                }
            } else {
                killThisBead("p1");
            }
        } else if (!killingconditionsOpp.get("p10p11p12") & userBeadslist.contains("p1") & userBeadslist.contains("p22")
                & userBeadslist.contains("p4") & userBeadslist.contains("p19") & userBeadslist.contains("p7") & userBeadslist.contains("p16")) {
            if (!killingconditions.get("p1p2p3") && !canBotKillBead()) {
                if (!killingconditions.get("p22p23p24") && !canBotKillBead()) {
                    if (!killingconditions.get("p4p5p6") && !canBotKillBead()) {
                        if (!killingconditions.get("p19p20p21") && !canBotKillBead()) {
                            if (!killingconditions.get("p7p8p9") && !canBotKillBead()) {
                                if (!killingconditions.get("p16p17p18") && !canBotKillBead()) {
                                    killRandomGoat();
                                } else {
                                    killThisBead("p16");
                                }
                            } else {
                                killThisBead("p7");
                            }
                        } else {
                            killThisBead("p19");
                        }
                    } else {
                        killThisBead("p4");
                    }
                } else {
                    killThisBead("p22");
                }
            } else {
                killThisBead("p1");
            }
        } else if (!killingconditionsOpp.get("p17p20p23") & userBeadslist.contains("p22") & userBeadslist.contains("p24")
                & userBeadslist.contains("p21") & userBeadslist.contains("p19") & userBeadslist.contains("p18") & userBeadslist.contains("p16")) {
            if (!killingconditions.get("p1p10p22") && !canBotKillBead()) {
                if (!killingconditions.get("p3p13p24") && !canBotKillBead()) {
                    if (!killingconditions.get("p6p14p21") && !canBotKillBead()) {
                        if (!killingconditions.get("p4p11p19") && !canBotKillBead()) {
                            if (!killingconditions.get("p9p15p18") && !canBotKillBead()) {
                                if (!killingconditions.get("p7p12p16") && !canBotKillBead()) {
                                    killRandomGoat();
                                } else {
                                    killThisBead("p16");
                                }
                            } else {
                                killThisBead("p18");
                            }
                        } else {
                            killThisBead("p19");
                        }
                    } else {
                        killThisBead("p21");
                    }
                } else {
                    killThisBead("p24");
                }
            } else {
                killThisBead("p22");
            }
        } else if (!killingconditionsOpp.get("p13p14p15") & userBeadslist.contains("p3") & userBeadslist.contains("p24")
                & userBeadslist.contains("p21") & userBeadslist.contains("p6") & userBeadslist.contains("p18") & userBeadslist.contains("p9")) {
            if (!killingconditions.get("p1p2p3") && !canBotKillBead()) {
                if (!killingconditions.get("p22p23p24") && !canBotKillBead()) {
                    if (!killingconditions.get("p19p20p21") && !canBotKillBead()) {
                        if (!killingconditions.get("p4p5p6") && !canBotKillBead()) {
                            if (!killingconditions.get("p16p17p18") && !canBotKillBead()) {
                                if (!killingconditions.get("p7p8p9") && !canBotKillBead()) {
                                    killRandomGoat();
                                } else {
                                    killThisBead("p9");
                                }
                            } else {
                                killThisBead("p18");
                            }
                        } else {
                            killThisBead("p6");
                        }
                    } else {
                        killThisBead("p21");
                    }
                } else {
                    killThisBead("p24");
                }
            } else {
                killThisBead("p3");
            }
        } else {
            // Reached when no triple's test passes, which includes the case where userBeadslist is
            // empty.
            killRandomGoat();
        }
    }

}
