/*
 * Serializable Lombok data carrier pairing a version string with a list of file entries, with a
 * builder, accessors and both constructors generated.
 */
package com.mitator.saas.fresh.domain.modelupdate;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class LatestVersionDTO implements Serializable {

    private static final long serialVersionUID = -6558234308529698333L;

    private String version;

    private List<ModelFileDTO> files;
}
