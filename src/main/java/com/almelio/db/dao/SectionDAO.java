/*
 * Wraps a ConfigSection passed at construction; insertSection returns true, getSection returns a
 * newly built section whatever the id, and the menu names list comes back empty.
 */
package com.almelio.db.dao;

import com.almelio.libraries.common.entities.ConfigSection;

import java.util.ArrayList;

public class SectionDAO{
	
	ConfigSection section;

	
	public SectionDAO(ConfigSection section){
		this.section = section;
	}
	
	public boolean insertSection(){
		boolean isSectionInserted = true;
		
		return isSectionInserted;
	}
	
	public ConfigSection getSection(int sectionId) {

		ConfigSection section = new ConfigSection();
		return section;
		
	}
	
	public ArrayList<String> getSectionNamesForMenu() {
		
		ArrayList <String> configSections = new ArrayList<String>();
		
		return configSections;
		
	}
	
}
