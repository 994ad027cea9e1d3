/*
 * Writes a default YAML config when the config file is absent: a sample title list and a default
 * title. An existing file is left untouched.
 */
package com.gmail.erigitic;

import java.util.Arrays;

public class Files {
	
	public static void Load(){
		if(!TitleEdit.configFile.exists())
			createConfig();
	}
	
	private static void createConfig(){
		final String[] titleList = {"Test","&6ColorExample"};
		final String defaultTitle = "defaultTitle";
		TitleEdit.config.options().header("TitleEdit Config File");
		TitleEdit.config.addDefault("titles", Arrays.asList(titleList));
		TitleEdit.config.addDefault("defaultTitle", defaultTitle);
		// copyDefaults(true) makes save() write the added defaults into the file, and not only the
		// header.
		TitleEdit.config.options().copyDefaults(true);
		saveconfig();
	}
	
	private static void saveconfig(){
		try{
			TitleEdit.config.save(TitleEdit.configFile);
		}catch(Exception e){
			
		}
	}
}
