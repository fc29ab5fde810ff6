/*
 * Routes OnePlayerActivity's bot hooks to player 2's taps, so both players use the parent's
 * placing, moving and removing code on one board. botPlayerLogic installs player 2's listeners and
 * shows the points they may tap. A "?" tap places a bead, or stores a move target that the next
 * tap on one of player 2's beads uses. killUserBead only arms playerTwoKills, so a removal waits
 * for player 2's tap, and turnonQuestions hands the views back to player 1.
 */
package com.calmeza.ninetani.PlayerModules;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.calmeza.ninetani.Extras.WinningActivityOffline;

import java.util.Arrays;

/**
 * Two players on one device, by turns: player 1 (extra "player1") plays the user's side of
 * OnePlayerActivity, player 2 (extra "player2") the side the bot plays there. Player 2's taps take
 * the bot's choices: a "?" places a bead or picks a move target, a bead is moved to that target or,
 * after a mill, one of player 1's beads is removed.
 */
public class TwoPlayerActivity extends OnePlayerActivity {

    // Target of player 2's next move, "" until a "?" is tapped.
    private String playerTwoNewPos = "";
    // Set after player 2 formed a mill: the next tap on one of player 1's beads removes it.
    private boolean playerTwoKills = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before the board is built, which writes this name on the labels.
        playerTwoName = getIntent().getStringExtra("player2");
        super.onCreate(savedInstanceState);
    }

    // Player 2's turn: their listeners, and the points they may tap.
    @Override
    protected void botPlayerLogic() {
        setPlayerTwoClicks();
        // While placing, or with exactly three beads left, player 2 may go to any point, so every
        // "?" is offered; otherwise only free neighbours are offered, through checkifBotBlocked.
        if (oppositionGoatCount < 9 || oppositionBeadslist.size() == 3) {
            enableAllQuestionMarks();
        } else {
            // Declares player 2 locked, or calls AutoGoatMoveBotAi.
            checkifBotBlocked();
        }
    }

    // Marks the free neighbours of player 2's beads.
    @Override
    protected void AutoGoatMoveBotAi() {
        // Each free neighbour of each bead gets its "?"; a point next to two beads is simply shown
        // twice.
        for (String bead : oppositionBeadslist) {
            for (String free : getFreeNeighbours(bead)) {
                viewOf("question", free).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void killUserBead() {
        // Nothing is removed here: the flag makes killTapped take player 2's next tap on a bead.
        playerTwoKills = true;
    }

    // Player 1's turn: their own listeners again.
    @Override
    protected void turnonQuestions() {
        // setPlayerTwoClicks put player 2's handlers on these same views, so they are replaced
        // before the parent's turn-on runs; otherwise player 1's taps would act for player 2.
        questionsClicks();
        setgoatsclicklisteners();
        super.turnonQuestions();
    }

    @Override
    protected void winningDialog() {
        isWinnigActivity = true;
        Intent in = new Intent(this, WinningActivityOffline.class);
        // isWinner true means player 1 won; when it is false, player 2's name and "avatar2" go in
        // as the winner.
        in.putExtra("winnerName", isWinner ? playerOneName : playerTwoName);
        in.putExtra("loserName", isWinner ? playerTwoName : playerOneName);
        in.putExtra("winnerImg", isWinner ? "avatar1" : "avatar2");
        in.putExtra("loserImg", isWinner ? "avatar2" : "avatar1");
        in.putExtra("offline", true);
        startActivity(in);
    }

    private void setPlayerTwoClicks() {
        // A target left from an earlier turn would otherwise let a single bead tap move at once.
        playerTwoNewPos = "";
        for (int i = 1; i <= 24; i++) {
            final String position = "p" + i;
            viewOf("question", position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disableAllQuestionMarks();
                    if (oppositionGoatCount < 9) {
                        placeBotBead(position);
                    } else {
                        playerTwoNewPos = position;
                    }
                }
            });
            viewOf("goti", position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A pending removal takes every bead tap first; a move needs a chosen target
                    // and one of player 2's own beads.
                    if (playerTwoKills) {
                        killTapped(position);
                    } else if (!playerTwoNewPos.isEmpty() && oppositionBeadslist.contains(position)) {
                        moveTapped(position);
                    }
                }
            });
        }
    }

    // Same rules as player 1: to a free neighbour, or anywhere with three beads left.
    private void moveTapped(String position) {
        if (getFreeNeighbours(position).contains(playerTwoNewPos) || oppositionBeadslist.size() == 3) {
            String target = playerTwoNewPos;
            // Cleared before the move, which may hand the turn on, so the target is never reused.
            playerTwoNewPos = "";
            moveGoatFromOldToNewPosition(position, target);
        } else {
            Toast.makeText(this, "Wrong Move!", Toast.LENGTH_SHORT).show();
        }
    }

    // A bead in a mill of player 1 may go only when all of theirs are in mills.
    private void killTapped(String position) {
        // Taps on player 2's own beads or on empty points are ignored, and the flag stays set
        // until a bead of player 1 is tapped.
        if (!userBeadslist.contains(position)) {
            return;
        }
        if (!inUserMill(position) || canBotKillBead()) {
            playerTwoKills = false;
            killThisBead(position);
        } else {
            Toast.makeText(this, "You Can't Kill!", Toast.LENGTH_SHORT).show();
        }
    }

    // killingconditions holds false for each formed mill of player 1, keyed like "p1p10p22".
    private boolean inUserMill(String position) {
        for (String line : killingconditions.keySet()) {
            // "p1p10p22".split("p") gives "", "1", "10", "22", and "p10" becomes "10", which
            // matches exactly, so "p1" is never found inside "p10".
            if (!killingconditions.get(line) && Arrays.asList(line.split("p")).contains(position.substring(1))) {
                return true;
            }
        }
        return false;
    }

    private View viewOf(String kind, String position) {
        // The view id is the kind plus the point's number: "question" with "p5" looks up the id
        // named question5.
        return findViewById(getResources().getIdentifier(kind + position.substring(1), "id", getPackageName()));
    }
}
