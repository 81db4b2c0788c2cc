/*
 * Serializable Lombok data carrier describing one file by name, extension and path;
 * LatestVersionDTO holds a list of these as its files.
 */
package com.mitator.saas.fresh.domain.modelupdate;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ModelFileDTO implements Serializable {
    private static final long serialVersionUID = 4114624859540536334L;

    private String fileName;

    private String extension;

    private String path;


}
