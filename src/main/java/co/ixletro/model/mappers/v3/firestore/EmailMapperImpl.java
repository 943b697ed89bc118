/*
 * Converts a Firestore email record into a UserEmail for the given user id, copying the id, the
 * address, and the verified and primary flags.
 */
package co.ixletro.model.mappers.v3.firestore;

import co.ixletro.model.UserEmail;
import co.ixletro.repository.dto.EmailFirestore;

public class EmailMapperImpl implements EmailMapper {
    @Override
    public UserEmail map(EmailFirestore source, String userId) {
        // Returns null only when both the record and the user id are null.
        if (source == null && userId == null) {
            return null;
        }

        UserEmail target = new UserEmail();

        target.setVerified(source.isVerified);

        target.setId(source.getId());

        target.setUserId(userId);

        target.setEmail(source.getEmail());

        target.setPrimary(source.isPrimary);
        return target;
    }

}
