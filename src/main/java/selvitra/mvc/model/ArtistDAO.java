/*
 * Adds no members to DAO, so it only inherits the shared connection and the table helpers.
 */
package selvitra.mvc.model;

public class ArtistDAO extends DAO {
	
}
