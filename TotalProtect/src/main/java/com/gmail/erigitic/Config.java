/*
 * Writes a default YAML file with a two-name blockList only when the config file is missing, using
 * the static configFile and config fields that TotalProtect sets.
 */
package com.gmail.erigitic;

import java.util.Arrays;

public class Config {
	
	public static void Load() {
		// Runs only after onEnable has assigned configFile, which is null before that.
		if (!TotalProtect.configFile.exists()) {
            createConfig();
        }
	}
	
	private static void createConfig(){
		String[] blockList = {"STONE", "GRASS"};
		
		TotalProtect.config.options().header("TotalProtect Config File");
		TotalProtect.config.addDefault("blockList", Arrays.asList(blockList));
		// Makes the added blockList default part of the saved data rather than only a fallback
		// value.
		TotalProtect.config.options().copyDefaults(true);
		saveconfig();
	}
	
	private static void saveconfig() {
        try {
            TotalProtect.config.save(TotalProtect.configFile);
        }
        catch (Exception e) {}
    } 
}
