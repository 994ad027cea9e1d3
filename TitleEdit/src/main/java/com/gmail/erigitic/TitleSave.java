/*
 * Keeps one string per player name in a java.util.Properties file. Each method loads the whole
 * file afresh. I/O failures make the readers return false or null and are ignored by setTitle.
 */
package com.gmail.erigitic;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import org.bukkit.entity.Player;

public class TitleSave {

    public static boolean containsKey(Player p, File file) {
        Properties prop = new Properties();
        String player = p.getName();
        try {
            FileInputStream in = new FileInputStream(file);
            prop.load(in);
            return prop.containsKey(player);

        } catch (IOException e) {
            return false;
        }

    }

    public static void setTitle(Player p, String title, File file){
        Properties prop = new Properties();
        String player = p.getName();
        try {
            FileInputStream in=new FileInputStream(file);
            prop.load(in);
            prop.setProperty(player, title);
            // Opening the output stream truncates the file, so only the entries loaded above plus
            // this one are written back.
            prop.store(new FileOutputStream(file), null);
        } catch (IOException e) {

        }
    }

    public static String getTitle(Player p, File file) {
        Properties prop = new Properties();
        String player = p.getName();
        try {
            FileInputStream in = new FileInputStream(file);
            prop.load(in);
            return prop.getProperty(player);
        } catch (IOException e) {
            
        }
        return null;
    }
}
