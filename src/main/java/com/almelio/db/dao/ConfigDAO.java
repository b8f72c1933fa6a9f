/*
 * Declares an empty class with no fields or methods.
 */
package com.almelio.db.dao;

public class ConfigDAO {
	
}
