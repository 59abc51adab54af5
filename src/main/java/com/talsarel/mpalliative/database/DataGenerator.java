/*
 * Builds a list of four sample reports, each with a fresh random UUID id, marked as sent, saved at
 * the current time and given the same fixed scores.
 */
package com.talsarel.mpalliative.database;

import com.talsarel.mpalliative.database.entity.Report;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class DataGenerator {

    public static List<Report> generateReports() {
        List<Report> ret = new ArrayList<>( 3 );
        int i;
        Report r;

        for (i = 0; i < 4; i++){
            r = new Report();
            // A new UUID on each pass keeps the TEXT primary key unique, so inserting all four
            // rows does not collide.
            r.setId( UUID.randomUUID().toString() );
            r.setSent( true );
            r.setSavedDate(new Date());

            // Only numeric scores are set here; q0, the free-text answers, username, sent date,
            // selected date and week and patient id stay as the Report constructor leaves them.
            r.setQuestion1Score(1);
            r.setQuestion2a1Score(1);
            r.setQuestion2a2Score(2);
            r.setQuestion2a3Score(3);
            r.setQuestion2a4Score(4);
            r.setQuestion2a5Score(5);
            r.setQuestion2a6Score(1);
            r.setQuestion2a7Score(2);
            r.setQuestion2a8Score(3);
            r.setQuestion2a9Score(4);
            r.setQuestion2b1Score(1);
            r.setQuestion2b2Score(2);
            r.setQuestion2b3Score(3);
            r.setQuestion3Score(3);
            r.setQuestion4Score(4);
            r.setQuestion5Score(2);
            r.setQuestion6Score(1);
            r.setQuestion7Score(2);
            r.setQuestion8Score(3);

            ret.add(r);
        }

        return ret;
    }
}
