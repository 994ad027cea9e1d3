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
            return prop.containsKey(player) ? true:false;

        } catch (IOException e) {
            return false;
        }

    }

    public static void writeS(Player p, String invent, File file){
        Properties prop = new Properties();
        String pInvent = invent;
        String player = p.getName();
        try {
            FileInputStream in=new FileInputStream(file);
            prop.load(in);
            prop.setProperty(player, pInvent);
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
            String string = prop.getProperty(player);
            return string;
        } catch (IOException e) {
            
        }
        return null;
    }
}
