/*
 * Plain data holder for an artist's id, name and about text, with package-visible fields.
 */
package selvitra.mvc.model;

public class Artist {

	int id;
	String name;
	String about;
	
}
