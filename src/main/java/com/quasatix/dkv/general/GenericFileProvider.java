package com.quasatix.dkv.general;

import androidx.core.content.FileProvider;

/**
 * Clase de proveedor de archivos de la aplicación
 */
public class GenericFileProvider extends FileProvider {}
