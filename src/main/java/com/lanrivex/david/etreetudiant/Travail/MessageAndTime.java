/*
 * Pairs a notification message with the instant it should fire, in epoch milliseconds, and orders
 * instances by that instant so a sorted set yields the soonest one first; the message may hold a
 * title and a body joined by "--".
 */
package com.lanrivex.david.etreetudiant.Travail;

import java.util.Calendar;

import javax.annotation.Nonnull;

public class MessageAndTime implements Comparable<MessageAndTime>{
    private int heure; //heure de la notification
    private int minutes;
    private long time;
    private String message;
    private String ligneFichier; //ligne "jours heures minutes ..." d'une activité régulière, null sinon

    public MessageAndTime(long time, String message, String ligneFichier){
        this(time, message);
        this.ligneFichier = ligneFichier;
    }

    public MessageAndTime(long time, String message){
        Calendar c=Calendar.getInstance();
        c.setTimeInMillis(time);
        this.heure=c.get(Calendar.HOUR);
        this.minutes=c.get(Calendar.MINUTE);
        this.time = time;
        this.message = message;
    }

    public String toString(){
        // Splits at the first "--" only, so "Activité régulière--Maths jusque 10h30" gives "Maths
        // jusque 10h30"; a message without the separator is returned whole.
        String[] infos = message.split("--", 2);
        String s;
        if (infos.length==2){
            if (this.time-System.currentTimeMillis() < 1000*60*60*24){
                System.out.println("MOINS DUN JOUR !!");
            }
            s = infos[1];
        } else{
            s = this.message;
        }
        return s;
    }

    @Override
    public int compareTo(@Nonnull MessageAndTime m) {
        // Ordering uses time alone, so in the TreeSet built by ServiceTryNotification two entries
        // with the same instant count as one and the later add is dropped.
        return Long.compare(this.time,m.time);
    }

    public long getTime(){
        return time;
    }

    public String getMessage(){
        return message;
    }

    public String getLigneFichier(){
        return ligneFichier;
    }
}
